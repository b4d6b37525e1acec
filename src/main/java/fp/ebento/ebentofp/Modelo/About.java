/*
 * Mutable holder for one About row: an int id plus name, social info and begin and end dates, all
 * as text. Getters and setters only, with no checks.
 */
package fp.ebento.ebentofp.Modelo;

/**
 * A row of the About table. Used by the DAOs in Storage.
 */
public class About {
    /**
     * Holds 0 until set, since it is a primitive int.
     */
    private int id;
    private String name;
    private String social_info;
    /**
     * Dates are plain strings, so their format is whatever the writer stored; nothing here parses
     * or orders them.
     */
    private String begin_date;
    private String end_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocial_info() {
        return social_info;
    }

    public void setSocial_info(String social_info) {
        this.social_info = social_info;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
