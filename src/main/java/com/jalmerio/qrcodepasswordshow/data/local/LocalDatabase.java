/*
 * Abstract Room database that exposes two data-access objects; the generated subclass builds and
 * holds one instance of each.
 */
package com.jalmerio.qrcodepasswordshow.data.local;

import dao.CreateDao;
import dao.HistoryDao;

import androidx.room.RoomDatabase;

public abstract class LocalDatabase extends RoomDatabase {
    public abstract HistoryDao historyDao();

    public abstract CreateDao createDao();
}
