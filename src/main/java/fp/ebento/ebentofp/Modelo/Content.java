/*
 * Mutable bean for one Content row with seven text fields and no validation; each stays null until
 * its setter runs.
 */
package fp.ebento.ebentofp.Modelo;

/**
 * A row of the Content table; every column is kept as text. Used by the DAOs in Storage.
 */
public class Content {
    /**
     * Unlike About, the id is text, so ids compare as strings: "10" sorts before "9".
     */
    private String id;
    /**
     * Begin and end dates are kept as unparsed text, so comparing them as dates is left to the
     * caller.
     */
    private String beginDate;
    private String endDate;
    private String place;
    private String title;
    private String description;
    private String schedule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
