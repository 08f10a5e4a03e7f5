package com.jalmerio.qrcodepasswordshow.data.local;

import android.content.Context;

import dao.CreateDao;
import dao.HistoryDao;

import g2.j_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.flow.g_2;
import room.flow.i0_2;
import room.flow.q_2;

import s1.a_2;

import v1.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    public volatile HistoryDao _historyDao;

    public volatile CreateDao _createDao;

    @Override
    public final q_2 d() {
        final HashMap<String, String> hs = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> ds = new HashMap<String, Set<String>>(0);
        // Both maps are empty. Only the "history" and "created" tables are passed as tracked
        // names.
        return new q_2(this, hs, ds, "history", "created");
    }

    @Override
    public final d_2 e(g_2 configuration) {
        final i0_2 _openCallback = new i0_2(configuration, new j_2(this, 1, 1), "9610f015dfd73a553bfd29fab7bfeda9", "3fe50a961e2f8088f230049db1cbd0df");
        final v1.b_2 _sqliteConfig;
        final Context context = configuration.b;
        // A configuration without a context fails here, before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        _sqliteConfig = new v1.b_2(context, configuration.c, _openCallback, false);
        final d_2 _helper = configuration.a.h(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List f() {
        // Empty list, so no migrations are supplied.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set g() {
        // Returned empty, so no auto-migration specs are registered.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO is listed with an empty list, so neither needs type converters.
        _typeConvertersMap.put(CreateDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HistoryDao historyDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
        // re-check inside the lock means racing threads still create only one instance.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao(this);
                }
                return _historyDao;
            }
        }
    }

    @Override
    public final CreateDao createDao() {
        // Same double-checked pattern as historyDao(), so at most one CreateDao is built per
        // database.
        if (_createDao != null) {
            return _createDao;
        } else {
            synchronized(this) {
                if(_createDao == null) {
                    _createDao = new CreateDao(this);
                }
                return _createDao;
            }
        }
    }
}
