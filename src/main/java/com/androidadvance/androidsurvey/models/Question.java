package com.androidadvance.androidsurvey.models;

import java.io.Serializable;

/**
 * One question of a SurveyPojo; Serializable like the survey that holds it.
 */
public class Question implements Serializable {
}
