/*
 * Mutable bean for one Location row: an int id, the venue's name, address and coordinates, and
 * contact email and phone. Getters and setters only.
 */
package fp.ebento.ebentofp.Modelo;

/**
 * A row of the Location table. Used by the DAOs in Storage.
 */
public class Location {
    private int id;
    private String venue_name;
    private String contact_email;
    private String venue_address;
    private String contact_tel;
    /**
     * Coordinates are one string; nothing here splits or checks them, so the caller decides how
     * latitude and longitude are read from it.
     */
    private String venue_coords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getVenue_address() {
        return venue_address;
    }

    public void setVenue_address(String venue_address) {
        this.venue_address = venue_address;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getVenue_coords() {
        return venue_coords;
    }

    public void setVenue_coords(String venue_coords) {
        this.venue_coords = venue_coords;
    }
}
