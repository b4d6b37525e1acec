/*
 * Declares paired accessors, prefixed realmGet$ and realmSet$, for eleven fields: seven strings,
 * three dates and one Boolean flag.
 */
package io.realm;

import java.util.Date;

public interface RLMContentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$contentDescription();
    public void realmSet$contentDescription(String value);
    public String realmGet$categorie();
    public void realmSet$categorie(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$imgName();
    public void realmSet$imgName(String value);
    public String realmGet$place();
    public void realmSet$place(String value);
    public String realmGet$cost();
    public void realmSet$cost(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$beginDate();
    public void realmSet$beginDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    /**
     * A boxed Boolean rather than boolean, so notification can hold null as well as true or false.
     */
    public Boolean realmGet$notification();
    public void realmSet$notification(Boolean value);
}
