/*
 * Matches the parking service reply, which nests one location object under "location". Each call
 * in EbentoFPark returns this wrapper.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parkuest {

    @SerializedName("location")
    @Expose
    private LocationsParkuest location;

    public LocationsParkuest getLocation() {
        return location;
    }

    public void setLocation(LocationsParkuest location) {
        this.location = location;
    }
}
