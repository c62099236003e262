/*
 * Local storage contract for a single client session (save, read, delete) and for pictures with
 * generated ids; RealmHelper implements it.
 */
package com.mx.calvafen.model.db;

import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;

import java.util.List;

public interface DBHelper {
    void saveClient(Session client);

    SessionRealm getClient();

    void deleteClientInfo();

    Integer getNextPictureId();

    void saveFailedPicture(PictureRealm picture);

    void deletePicture(int pictureId);

    List<PictureRealm> getAllPictures();
}
