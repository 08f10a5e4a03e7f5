package androidx.appcompat.app;

import dao.HistoryDao;

/**
 * Two jobs under one merged name. Built over a HistoryDao it is the history repository: A holds
 * the DAO, which Kotlin reads as dao. Built with a kind it is the ad-request builder that AdManager
 * hands to each ad request (kind 11).
 */
public final class s {

    public final int kind;

    public final HistoryDao A;

    public s(HistoryDao dao) {
        this.kind = 0;
        this.A = dao;
    }

    public s(int kind) {
        this.kind = kind;
        this.A = null;
    }

    public final HistoryDao getDao() {
        return A;
    }
}
