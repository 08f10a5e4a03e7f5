/*
 * Wraps a HistoryDao given at construction and exposes it as a final field.
 */
package repository;

import dao.HistoryDao;

/**
 * Repository of the scanned networks, over the history table's DAO.
 */
public final class HistoryRepository {

    public final HistoryDao dao;

    public HistoryRepository(HistoryDao dao) {
        this.dao = dao;
    }
}
