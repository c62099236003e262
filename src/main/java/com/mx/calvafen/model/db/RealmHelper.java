/*
 * Stores the client session and pictures in one Realm file, opened once in the constructor and
 * reused by every method. Writes run between beginTransaction and commitTransaction. Reads return
 * detached copies from copyFromRealm, so callers can keep them outside a transaction.
 * getNextPictureId feeds saveFailedPicture, which calls it inside its own transaction.
 */
package com.mx.calvafen.model.db;

import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class RealmHelper implements DBHelper{
    private static final String DB_NAME = "calvafen.realm";
    private Realm mRealm;


    @Inject
    public RealmHelper() {
        // deleteRealmIfMigrationNeeded means a changed schema erases the stored session and
        // pictures instead of failing to open.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(DB_NAME)
                .build());
    }

    @Override
    public void saveClient(Session client) {
        SessionRealm sessionRealm = new SessionRealm();
        sessionRealm.setEmail(client.getEmail());
        sessionRealm.setToken(client.getToken());
        sessionRealm.setId(client.getId());
        sessionRealm.setName(client.getName());
        sessionRealm.setSocialNetworkUid(client.getSocialNetworkUid());
        sessionRealm.setPassword(client.getPassword());

        // Deleting every SessionRealm before inserting, within one transaction, leaves exactly one
        // session row, which getClient's findFirst then returns.
        mRealm.beginTransaction();
        mRealm.delete(SessionRealm.class);
        mRealm.copyToRealmOrUpdate(sessionRealm);
        mRealm.commitTransaction();
    }

    @Override
    public SessionRealm getClient(){
        SessionRealm client = mRealm.where(SessionRealm.class).findFirst();
        if (client == null) {
            return null;
        }
        // Detached copy: edits to it are not written back, and it stays readable after the Realm
        // closes.
        return mRealm.copyFromRealm(client);
    }

    @Override
    public void deleteClientInfo() {
        mRealm.beginTransaction();
        mRealm.delete(SessionRealm.class);
        mRealm.commitTransaction();
    }

    @Override
    public Integer getNextPictureId() {
        // Max id plus one, or 1 for an empty table. With ids 3 and 7 stored the next is 8; if 7 is
        // deleted later, 7 is handed out again.
        Integer nextId = 1;
        Number lastId = mRealm.where(PictureRealm.class).max("id");

        if (lastId != null) {
            nextId = lastId.intValue() + 1;
        }

        return nextId;
    }

    @Override
    public void saveFailedPicture(PictureRealm picture){
        mRealm.beginTransaction();

        // The passed picture's id is ignored and a fresh one is chosen.
        PictureRealm pictureRealm = mRealm.createObject(PictureRealm.class, getNextPictureId());
        pictureRealm.setBusinessId(picture.getBusinessId());
        pictureRealm.setBusinessName(picture.getBusinessName());
        pictureRealm.setFecha(picture.getFecha());
        pictureRealm.setImage(picture.getImage());
        pictureRealm.setName(picture.getName());

        mRealm.commitTransaction();
        LogUtil.d(pictureRealm.toString());
    }

    @Override
    public void deletePicture(int pictureId) {
        PictureRealm pictureRealm = mRealm.where(PictureRealm.class)
                .equalTo("id", pictureId).findFirst();

        // An unknown id leaves the table untouched but still opens and commits an empty
        // transaction.
        mRealm.beginTransaction();
        if (pictureRealm != null) {
            pictureRealm.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    @Override
    public List<PictureRealm> getAllPictures() {
        RealmResults<PictureRealm> pictures = mRealm.where(PictureRealm.class).findAll();
        return mRealm.copyFromRealm(pictures);
    }
}
