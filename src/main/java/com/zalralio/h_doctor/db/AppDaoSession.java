/*
 * Holds one instance of each DAO for the system database. Each DAO is built from a per-session
 * copy of the master's config, so every session has its own identity scope. Callers take the DAOs
 * from the getters and may call clear to drop cached entities.
 */
package com.zalralio.h_doctor.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class AppDaoSession extends AbstractDaoSession {

    private final DaoConfig genericDataDaoConfig;
    private final DaoConfig schoolDaoConfig;

    private final GenericDataDao genericDataDao;
    private final SchoolDao schoolDao;

    public AppDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone gives this session an identity scope not shared with other sessions from the
        // same master. If the DAO class was never registered, get returns null and this line
        // throws.
        genericDataDaoConfig = daoConfigMap.get(GenericDataDao.class).clone();
        genericDataDaoConfig.initIdentityScope(type);
        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        genericDataDao = new GenericDataDao(genericDataDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);

        registerDao(GenericData.class, genericDataDao);
        registerDao(School.class, schoolDao);
    }

    public void clear() {
        // Empties both identity caches, so later loads read rows from the database instead of
        // returning cached instances.
        genericDataDaoConfig.getIdentityScope().clear();
        schoolDaoConfig.getIdentityScope().clear();
    }

    public GenericDataDao getGenericDataDao() {
        return genericDataDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }
}
