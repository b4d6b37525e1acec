/*
 * Carries one parking location from the parking service: its id, position, lot counts, name and
 * gate counter, with Gson mapping the JSON keys onto the fields. Every field is a boxed type, so a
 * key missing from the reply leaves null rather than zero, and a caller must check for null before
 * unboxing.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationsParkuest {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON keys are "lat" and "lng", not the field names, so renaming these fields is harmless
     * but changing the annotations breaks parsing.
     */
    @SerializedName("lat")
    @Expose
    private Double latitude;
    @SerializedName("lng")
    @Expose
    private Double longitude;
    @SerializedName("lots_available")
    @Expose
    private Integer lotsAvailable;
    @SerializedName("total_capacity")
    @Expose
    private Integer totalCapacity;
    @SerializedName("total_lots")
    @Expose
    private Integer totalLots;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the JSON key "gate_counter". The constructor calls it gateCounter and the
     * accessors call it counter, but all of them refer to this one field.
     */
    @SerializedName("gate_counter")
    @Expose
    private Integer counter;

    /**
     * Takes its values in the order id, latitude, longitude, lotsAvailable, totalCapacity,
     * totalLots, name, gateCounter. The three Integer counts sit side by side, so swapped
     * arguments still compile.
     */
    public LocationsParkuest(String id, Double latitude, Double longitude, Integer lotsAvailable, Integer totalCapacity, Integer totalLots, String name, Integer gateCounter) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lotsAvailable = lotsAvailable;
        this.totalCapacity = totalCapacity;
        this.totalLots = totalLots;
        this.name = name;
        this.counter = gateCounter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getLotsAvailable() {
        return lotsAvailable;
    }

    public void setLotsAvailable(Integer lotsAvailable) {
        this.lotsAvailable = lotsAvailable;
    }

    public Integer getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(Integer totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public Integer getTotalLots() {
        return totalLots;
    }

    public void setTotalLots(Integer totalLots) {
        this.totalLots = totalLots;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }
}
