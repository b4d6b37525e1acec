/*
 * Runs the insert, update, lookup, list and delete cycle for seven DAOs, each taken from its
 * static factory with the application context. Two id schemes are covered. About, Categories,
 * Location and RegistrationInfo keep the id set on the object. Content, Schedule and Speakers take
 * the id the database assigns and write it back on the object as a String. A refused insert
 * returns -1 (or "-1") and leaves the object's id as it was.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fp.ebento.ebentofp.Modelo.About;
import fp.ebento.ebentofp.Modelo.Categories;
import fp.ebento.ebentofp.Modelo.Content;
import fp.ebento.ebentofp.Modelo.Location;
import fp.ebento.ebentofp.Modelo.RegistrationInfo;
import fp.ebento.ebentofp.Modelo.Schedule;
import fp.ebento.ebentofp.Modelo.Speakers;
import fp.ebento.ebentofp.Storage.AboutDao;
import fp.ebento.ebentofp.Storage.CategoriesDao;
import fp.ebento.ebentofp.Storage.ContentDao;
import fp.ebento.ebentofp.Storage.LocationDao;
import fp.ebento.ebentofp.Storage.RegistrationInfoDao;
import fp.ebento.ebentofp.Storage.ScheduleDao;
import fp.ebento.ebentofp.Storage.SpeakersDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each DAO on Feria.db as DbHelper creates it: a row is inserted, found, updated, listed and
 * deleted; after that, updating, deleting or looking for it finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Robolectric's application context, from which each DAO opens its database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aboutCategoriesLocationAndRegistrationRowsKeepTheirIds() {
        AboutDao abouts = AboutDao.getAboutDao(context);
        About about = new About();
        about.setId(11);
        about.setName("Feria");
        // insert returns the id set on the object, 11 here. update and delete return the number of
        // rows changed: 1 while the row exists, and 0 once it is gone.
        assertEquals(11, abouts.insert(about));
        about.setSocial_info("@feria");
        assertEquals(1, abouts.update(about));
        // getAll(id) returns a list with the matching row, or an empty list when there is none;
        // getAll() lists every row.
        assertEquals("@feria", abouts.getAll(11).get(0).getSocial_info());
        assertTrue(abouts.getAll().stream().anyMatch(a -> a.getId() == 11));
        assertEquals(1, abouts.delete(about));
        assertEquals(0, abouts.update(about));
        assertEquals(0, abouts.delete(about));
        assertTrue(abouts.getAll(11).isEmpty());

        CategoriesDao categoriesDao = CategoriesDao.getCategoriesDao(context);
        Categories categories = new Categories();
        categories.setId(12);
        categories.setCategories("Teatro");
        assertEquals(12, categoriesDao.insert(categories));
        categories.setContent("102");
        assertEquals(1, categoriesDao.update(categories));
        assertEquals("102", categoriesDao.getAll(12).get(0).getContent());
        assertTrue(categoriesDao.getAll().stream().anyMatch(c -> c.getId() == 12));
        assertEquals(1, categoriesDao.delete(categories));
        assertEquals(0, categoriesDao.delete(categories));
        assertTrue(categoriesDao.getAll(12).isEmpty());

        LocationDao locations = LocationDao.getLocationDao(context);
        Location location = new Location();
        location.setId(13);
        location.setVenue_name("Recinto ferial");
        assertEquals(13, locations.insert(location));
        location.setVenue_coords("20.06,-98.78");
        assertEquals(1, locations.update(location));
        assertEquals("20.06,-98.78", locations.getAll(13).get(0).getVenue_coords());
        assertTrue(locations.getAll().stream().anyMatch(l -> l.getId() == 13));
        assertEquals(1, locations.delete(location));
        assertEquals(0, locations.update(location));
        assertTrue(locations.getAll(13).isEmpty());

        RegistrationInfoDao registrations = RegistrationInfoDao.getRegistrationInfoDao(context);
        RegistrationInfo registration = new RegistrationInfo();
        registration.setId(14);
        // The about value is a plain number stored on the registration row and read back
        // unchanged. The About with id 11 was already deleted above, yet this insert still
        // succeeds.
        registration.setAbout(11);
        assertEquals(14, registrations.insert(registration));
        registration.setRegistration_url("https://tickets.example");
        assertEquals(1, registrations.update(registration));
        assertEquals("https://tickets.example", registrations.getAll(14).get(0).getRegistration_url());
        assertEquals(11, registrations.getAll(14).get(0).getAbout());
        assertTrue(registrations.getAll().stream().anyMatch(r -> r.getId() == 14));
        assertEquals(1, registrations.delete(registration));
        assertEquals(0, registrations.delete(registration));

        // A second About with the id of a stored row is refused: insert gives -1, and the object's
        // id stays 15.
        About first = new About();
        first.setId(15);
        abouts.insert(first);
        About twin = new About();
        twin.setId(15);
        assertEquals(-1, abouts.insert(twin));
        assertEquals(15, twin.getId());
    }

    @Test
    public void contentScheduleAndSpeakerRowsGetTheIdTheDatabaseGives() {
        ContentDao contents = ContentDao.getContentDao(context);
        Content content = new Content();
        content.setTitle("Charreada");
        // No id is set here. insert returns the id the database gave as a String and also stores
        // it on the object. getAll takes the id as an int, so it is parsed first.
        String contentId = contents.insert(content);
        assertEquals(contentId, content.getId());
        content.setPlace("Lienzo Charro");
        assertEquals(1, contents.update(content));
        assertEquals("Lienzo Charro", contents.getAll(Integer.parseInt(contentId)).get(0).getPlace());
        assertTrue(contents.getAll().stream().anyMatch(c -> c.getId().equals(contentId)));
        assertEquals(1, contents.delete(content));
        assertEquals(0, contents.update(content));
        assertTrue(contents.getAll(Integer.parseInt(contentId)).isEmpty());
        // With the id "fuegos" set by hand, insert returns "-1" and leaves the id as set.
        Content named = new Content();
        named.setId("fuegos");
        assertEquals("-1", contents.insert(named));
        assertEquals("fuegos", named.getId());

        ScheduleDao schedules = ScheduleDao.getScheduleDao(context);
        Schedule schedule = new Schedule();
        schedule.setTitle("Viernes");
        String scheduleId = schedules.insert(schedule);
        assertEquals(scheduleId, schedule.getId());
        schedule.setTitle("Viernes 30");
        assertEquals(1, schedules.update(schedule));
        assertEquals("Viernes 30", schedules.getAll(Integer.parseInt(scheduleId)).get(0).getTitle());
        assertTrue(schedules.getAll().stream().anyMatch(s -> s.getId().equals(scheduleId)));
        assertEquals(1, schedules.delete(schedule));
        assertEquals(0, schedules.delete(schedule));

        SpeakersDao speakersDao = SpeakersDao.getSpeakersDao(context);
        Speakers speaker = new Speakers();
        speaker.setName("Banda");
        String speakerId = speakersDao.insert(speaker);
        // The assigned id must parse to a positive number.
        assertTrue(Integer.parseInt(speakerId) > 0);
        assertEquals(speakerId, speaker.getId());
        speaker.setCargo("Músicos");
        assertEquals(1, speakersDao.update(speaker));
        assertEquals("Músicos", speakersDao.getAll(Integer.parseInt(speakerId)).get(0).getCargo());
        assertTrue(speakersDao.getAll().stream().anyMatch(s -> s.getId().equals(speakerId)));
        assertEquals(1, speakersDao.delete(speaker));
        assertEquals(0, speakersDao.update(speaker));
        assertTrue(speakersDao.getAll(Integer.parseInt(speakerId)).isEmpty());
    }
}
