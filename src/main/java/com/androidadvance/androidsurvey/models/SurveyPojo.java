/*
 * Holds one survey as Gson maps it from JSON: the question list under "questions" and the
 * survey-wide settings under "survey_properties". Implementing Serializable lets the whole object,
 * including its SurveyProperties, be Java-serialized.
 */
package com.androidadvance.androidsurvey.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurveyPojo implements Serializable{
    /**
     * Starts as an empty list, so a JSON without a "questions" key yields an empty list rather
     * than null.
     */
    @SerializedName("questions")
    @Expose
    private List<Question> questions = new ArrayList<>();

    @SerializedName("survey_properties")
    @Expose
    private SurveyProperties surveyProperties;

    public SurveyProperties getSurveyProperties() {
        return surveyProperties;
    }
    public void setSurveyProperties(SurveyProperties surveyProperties) {
        this.surveyProperties = surveyProperties;
    }

    /**
     *
     * @return
     *     The questions
     */
    public List<Question> getQuestions() {
        return questions;
    }

    /**
     *
     * @param questions
     *     The questions
     */
    public void setQuestions(List<Question> questions) {
        // Stores the given list itself, not a copy, and accepts null.
        this.questions = questions;
    }

}
