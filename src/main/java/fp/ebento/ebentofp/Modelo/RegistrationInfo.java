package fp.ebento.ebentofp.Modelo;

/**
 * A row of the RegistrationInfo table; about holds the id of an About row. Used by the DAOs in Storage.
 */
public class RegistrationInfo {
    private int id;
    private String registration_url;
    private String registration_types;
    /**
     * An int id, not an About object. Nothing here checks that the matching About row exists.
     */
    private int about;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegistration_url() {
        return registration_url;
    }

    public void setRegistration_url(String registration_url) {
        this.registration_url = registration_url;
    }

    public String getRegistration_types() {
        return registration_types;
    }

    public void setRegistration_types(String registration_types) {
        this.registration_types = registration_types;
    }

    public int getAbout() {
        return about;
    }

    public void setAbout(int about) {
        this.about = about;
    }
}
