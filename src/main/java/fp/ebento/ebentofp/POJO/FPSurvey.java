/*
 * Gson target for the survey: an id and an ordered list of questions. Each question carries its
 * text and the min and max of its answer scale.
 */
package fp.ebento.ebentofp.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey inside Encuesta: its id and its questions, each with the answer range.
 */
public class FPSurvey {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("survey")
    @Expose
    private List<Pregunta> survey = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<Pregunta> getSurvey() {
        return survey;
    }

    public static class Pregunta {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("pregunta")
        @Expose
        private String pregunta;
        /**
         * Primitive ints, so a missing key leaves 0. Nothing checks that min is not above max.
         */
        @SerializedName("min")
        @Expose
        private int min;
        @SerializedName("max")
        @Expose
        private int max;

        public String getId() {
            return id;
        }

        public String getPregunta() {
            return pregunta;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
