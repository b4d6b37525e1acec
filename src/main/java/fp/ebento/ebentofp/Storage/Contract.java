/*
 * Gives the database file name and version and, in one nested class per table, the table and
 * column names that the DAOs query and write. It also offers a helper that escapes single quotes
 * for SQL string literals.
 */
package fp.ebento.ebentofp.Storage;

import android.provider.BaseColumns;

public class Contract {
    /**
     * DbHelper passes both values to SQLiteOpenHelper. Raising DATABASE_VERSION makes Android call
     * onUpgrade on the next open, not onCreate.
     */
    public  static final String DATABASE_NAME = "Feria.db";
    public static final int DATABASE_VERSION=1;

    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal; for example, it's
     * becomes it''s. Text without a quote is returned as it is. A null argument throws a
     * NullPointerException at contains.
     */
    public static String comillas(String dato){
        if (dato.contains("'")){
            return dato.replaceAll("'","''");
        }else{
            return dato;
        }
    }

    /**
     * Each nested class is abstract and holds only constants. Through BaseColumns it also inherits
     * _ID and _COUNT, but these tables name their own id column.
     */
    public abstract static class Speakers implements BaseColumns {
        public static final String TABLE_NAME = "Speakers";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_NAME = "name";
        public static final String COLUM_NAME_CONTENT = "content";
        public static final String COLUM_NAME_CARGO = "cargo";
        public static final String COLUM_NAME_IMG = "img";
    }

    public abstract static class Location implements BaseColumns {
        public static final String TABLE_NAME = "Location";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_VENUE_ADDRESS = "venue_address";
        public static final String COLUM_NAME_VENUE_NAME = "venue_name";
        public static final String COLUM_NAME_VENUE_COORDS = "venue_coords";
        public static final String COLUM_NAME_CONTACT_EMAIL = "contact_email";
        public static final String COLUM_NAME_CONTACT_TEL = "contact_tel";
    }

    public abstract static class Categories implements BaseColumns {
        public static final String TABLE_NAME = "Categories";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_CATEGORIES = "categories";
        public static final String COLUM_NAME_CONTENT = "content";
    }

    public abstract static class Content implements BaseColumns {
        public static final String TABLE_NAME = "Content";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_BEGIN_DATE = "begin_date";
        public static final String COLUM_NAME_END_DATE = "end_date";
        public static final String COLUM_NAME_PLACE = "place";
        public static final String COLUM_NAME_TITLE = "title";
        public static final String COLUM_NAME_DESCRIPTION = "description";
        public static final String COLUM_NAME_SCHEDULE = "schedule";
    }

    public abstract static class Schedule implements BaseColumns {
        public static final String TABLE_NAME = "Schedule";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_TITLE = "title";
    }

    public abstract static class RegistrationInfo implements BaseColumns {
        public static final String TABLE_NAME = "RegistrationInfo";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_ABOUT = "about";
        public static final String COLUM_NAME_REGISTRATION_URL = "registration_url";
        public static final String COLUM_NAME_REGISTRATION_TYPES = "registration_types";
    }
    /**
     * The DAOs read and write by these names, so they must match the columns that the statements
     * in R.raw.db create.
     */
    public abstract static class About implements BaseColumns {
        public static final String TABLE_NAME = "About";
        public static final String COLUM_NAME_ID = "id";
        public static final String COLUM_NAME_NAME = "name";
        public static final String COLUM_NAME_SOCIAL_INFO = "social_info";
        public static final String COLUM_NAME_BEGIN_DATE = "begin_date";
        public static final String COLUM_NAME_END_DATE = "end_date";
    }
}
