/*
 * Holds one session's DocsDao. The constructor copies the master's config for that DAO, gives the
 * copy its own identity scope of the requested type, and registers the DAO for Doc entities; clear
 * empties that scope.
 */
package com.zalralio.h_doctor.db.userDb;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig docsDaoConfig;

    private final DocsDao docsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a map without a DocsDao entry throws NullPointerException here.
        docsDaoConfig = daoConfigMap.get(DocsDao.class).clone();
        docsDaoConfig.initIdentityScope(type);

        docsDao = new DocsDao(docsDaoConfig, this);

        registerDao(Doc.class, docsDao);
    }

    public void clear() {
        docsDaoConfig.getIdentityScope().clear();
    }

    public DocsDao getDocsDao() {
        return docsDao;
    }

}
