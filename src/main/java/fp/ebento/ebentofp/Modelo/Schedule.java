package fp.ebento.ebentofp.Modelo;

/**
 * A row of the Schedule table. Used by the DAOs in Storage.
 */
public class Schedule {
    /**
     * id is text, as in Content and Speakers.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
