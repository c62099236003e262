/*
 * Realm-persisted record of a picture tied to a business, holding its name, the business id and
 * name, the raw image bytes and a Date. RealmHelper.saveFailedPicture copies these fields into a
 * new managed row with an id it picks itself. getAllPictures returns detached copies of the stored
 * rows.
 */
package com.mx.calvafen.model.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PictureRealm extends RealmObject {
    /**
     * Primary key. RealmHelper sets it to the current maximum plus one, so an id set on an
     * unmanaged instance is not used when saving.
     */
    @PrimaryKey
    private Integer id;
    private String name;
    private Integer businessId;
    private String businessName;
    /**
     * Kept as one byte array inside the row; toString prints only its length, not its contents.
     */
    private byte[] image;
    private Date fecha;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    @Override
    public String toString() {
        return "PictureRealm{" +
                "id = " + id +
                ", name = '" + name + '\'' +
                ", businessId = '" + businessId + '\'' +
                ", businessName = '" + businessName + '\'' +
                ", image size = " + image.length +
                ", fecha = " + fecha +
                '}';
    }
}
