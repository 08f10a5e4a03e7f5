/*
 * Wraps a CreateDao given at construction and exposes it as a final field.
 */
package repository;

import dao.CreateDao;

/**
 * Repository of the created networks, over the created table's DAO.
 */
public final class CreateRepository {

    public final CreateDao dao;

    public CreateRepository(CreateDao dao) {
        this.dao = dao;
    }
}
