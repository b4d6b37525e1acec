/*
 * Declares realmGet$ and realmSet$ accessor pairs for six fields: three strings and three
 * primitive ints, min_value, max_value and answer, which can never be null.
 */
package io.realm;

public interface RLMContentSurveyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$pregunta();
    public void realmSet$pregunta(String value);
    public int realmGet$min_value();
    public void realmSet$min_value(int value);
    public int realmGet$max_value();
    public void realmSet$max_value(int value);
    public int realmGet$answer();
    public void realmSet$answer(int value);
    public String realmGet$id_encuesta();
    public void realmSet$id_encuesta(String value);
}
