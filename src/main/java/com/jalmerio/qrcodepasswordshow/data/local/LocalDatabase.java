package com.jalmerio.qrcodepasswordshow.data.local;

import dao.CreateDao;
import dao.HistoryDao;

import room.flow.f0_2;

/**
 * Abstract database with one DAO per stored table. LocalDatabase_Impl supplies the DAO instances.
 */
public abstract class LocalDatabase extends f0_2 {
    public abstract HistoryDao historyDao();

    public abstract CreateDao createDao();
}
