/*
 * Wraps a single ScheduleResp under the JSON key "schedule"; the schedule call in RestClientFP
 * decodes a bare list of ScheduleResp instead.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleArray {

    @SerializedName("schedule")
    @Expose
    private ScheduleResp schedule;

    /**
     *
     * @return
     *     The schedule
     */
    public ScheduleResp getSchedule() {
        return schedule;
    }

    /**
     *
     * @param schedule
     *     The schedule
     */
    public void setSchedule(ScheduleResp schedule) {
        this.schedule = schedule;
    }

}
