/*
 * Realm model for one content entry: a title, description, image name, category, place, start and
 * end dates, creation time, cost as text and a notification flag. Other code filters these rows by
 * substrings of category and place, and sorts them by the beginDate field name.
 */
package fp.ebento.ebentofp.Realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RLMContent extends RealmObject {
    /**
     * The primary key means Realm keeps at most one row per id.
     */
    @PrimaryKey private String id ;
    private String title;
    private String contentDescription;
    private String imgName;
    private String categorie;
    private String place;
    /**
     * Queries refer to this field by its name "beginDate", not by the getter name, so renaming the
     * field also means changing those query strings.
     */
    private Date beginDate;
    private Date endDate;
    private Date createdAt;
    private String cost;
    /**
     * Boxed Boolean, so a row can hold null here as well as true or false.
     */
    private Boolean notification;

    public RLMContent() { }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getBegindate() {
        return beginDate;
    }

    public void setBegindate(Date begindate) {
        this.beginDate = begindate;
    }

    public Date getEnddate() {
        return endDate;
    }

    public void setEnddate(Date enddate) {
        this.endDate = enddate;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentdescription() {
        return contentDescription;
    }

    public void setContentdescription(String contentdescription) {
        this.contentDescription = contentdescription;
    }

    public String getImgname() {
        return imgName;
    }

    public void setImgname(String imgname) {
        this.imgName = imgname;
    }

    public Date getCreatedat() {
        return createdAt;
    }

    public void setCreatedat(Date createdat) {
        this.createdAt = createdat;
    }

    public String getCost() { return cost; }

    public void setCost(String cost) { this.cost = cost; }

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public Boolean getNotification() { return notification; }

    public void setNotification(Boolean notification) { this.notification = notification; }
}
