-- The user database the app ships empty (assets/LYHUserSetting.xml, copied to LYHUserDB.db at start by
-- AssetCopier when there is none): the table of userDb.DaoMaster's DAO, the documents the user has read.
-- build/resources.sh makes the asset from this file with sqlite3.
PRAGMA user_version = 1001;
CREATE TABLE "DOCS" ("_id" INTEGER PRIMARY KEY NOT NULL ,"TITLE" TEXT,"DATE" TEXT,"EXTRA" TEXT);
