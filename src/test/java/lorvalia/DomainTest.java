/*
 * Loads one entity by id with an HQL query, then checks what its relation getters return against
 * the rows in the database. The checks cover related ids and values, equality by id, and values
 * kept from setters. They also cover null or empty results when there is no row or no id, and a
 * logged error when the relation query fails. Tests compare collections as sets of ids, so the
 * order of returned elements never matters. The last test changes the shared database and restores
 * it before it ends.
 */
package lorvalia;

import static org.junit.Assert.*;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.hibernate.proxy.HibernateProxy;
import org.junit.Test;

/**
 * Each relation getter loads its rows (example/rows.sql, given to the tests by the build)
 * through the stand-in application service.
 */
public class DomainTest {

    /**
     * Takes the first row of the result, so a missing id makes get(0) throw
     * IndexOutOfBoundsException rather than return null. The query's session is closed before this
     * returns.
     */
    private static Object load(String entity, long id) {
        return ApplicationServiceProvider.getApplicationService().query(
                new HQLCriteria("from lorvalia." + entity + " where id=?1", List.of(id)), "lorvalia." + entity).get(0);
    }

    /**
     * Calls getId by reflection, so one helper serves every entity type. Collecting into a set
     * drops order and duplicates: orders 2 and 1 give {1, 2}.
     */
    private static Set<Long> ids(Collection objects) throws Exception {
        Set<Long> ids = new HashSet<>();
        for (Object o : objects) {
            ids.add((Long) o.getClass().getMethod("getId").invoke(o));
        }
        return ids;
    }

    @Test
    public void regimenLoadsItsEntryOrdersAndOrderCollection() throws Exception {
        TreatmentRegimen regimen = (TreatmentRegimen) load("TreatmentRegimen", 1);
        assertEquals(Long.valueOf(1), regimen.getParticipantRecordEntry_TreatmentRegimen().getId());
        assertEquals(Set.of(1L, 2L), ids(regimen.getTreatmentOrder()));
        // The second getter must give the same ids as getTreatmentOrder.
        assertEquals(Set.of(1L, 2L), ids(regimen.getTreatmentOrderCollection()));
    }

    @Test
    public void orderLoadsItsRegimenRadiationTherapyAndChemotherapy() throws Exception {
        TreatmentOrder order = (TreatmentOrder) load("TreatmentOrder", 1);
        assertEquals("Radiation, then adjuvant chemotherapy", order.getTreatmentRegimen().getTreatmentRegimen());
        RadRXAnnotation radiation = (RadRXAnnotation) order.getRadiationTherapy().iterator().next();
        assertEquals(1, order.getRadiationTherapy().size());
        assertEquals("External beam", radiation.getAgent());
        // A delta of 0 makes the dose compare exactly.
        assertEquals(50.0, radiation.getDose(), 0);
        assertEquals(Set.of(1L), ids(order.getChemotherapy()));
    }

    @Test
    public void treatmentAnnotationLoadsItsEntryAndDurations() throws Exception {
        TreatmentAnnotation annotation = (TreatmentAnnotation) load("TreatmentAnnotation", 20);
        assertEquals(Long.valueOf(4), annotation.getParticipantRecordEntry_TreatmentAnnotation().getId());
        assertEquals(Set.of(1L, 2L), ids(annotation.getDuration()));
    }

    @Test
    public void radiationLoadsItsOwnAndInheritedRelationsByItsOwnId() throws Exception {
        // Loaded with id 10, the object must still reach entry 3 and duration 3 through the
        // getters named for TreatmentAnnotation.
        RadRXAnnotation radiation = (RadRXAnnotation) load("RadRXAnnotation", 10);
        assertEquals(Long.valueOf(1), radiation.getDeprecatedAnnotation2().getId());
        assertEquals(Long.valueOf(2), radiation.getParticipantRecordEntry_RadRXAnnotation().getId());
        assertEquals(Long.valueOf(3), radiation.getParticipantRecordEntry_TreatmentAnnotation().getId());
        assertEquals(Set.of(3L), ids(radiation.getDuration()));
    }

    @Test
    public void recurrenceExaminationLoadsItsEntryAndDiagnoses() {
        RecurrenceHealthExaminationAnnotation examination =
                (RecurrenceHealthExaminationAnnotation) load("RecurrenceHealthExaminationAnnotation", 1);
        assertEquals("Local recurrence", examination.getClinicalDiagnosis());
        assertEquals("Lymphedema", examination.getOtherClinicalDiagnosis());
        assertEquals(Long.valueOf(1), examination.getParticipantRecordEntry_RecurrenceHealthExaminationAnnotation().getId());
    }

    @Test
    public void identityGoesById() {
        Object first = load("TreatmentOrder", 1);
        Object again = load("TreatmentOrder", 1);
        // Two loads of the same row give distinct objects that are equal and hash alike. A
        // different id, or two new orders with no id, must compare unequal.
        assertNotSame(first, again);
        assertEquals(first, again);
        assertEquals(first.hashCode(), again.hashCode());
        assertNotEquals(first, load("TreatmentOrder", 2));
        assertNotEquals(new TreatmentOrder(), new TreatmentOrder());
    }

    @Test
    public void valueSetThroughSetterIsKeptWithoutQuery() {
        TreatmentRegimen regimen = (TreatmentRegimen) load("TreatmentRegimen", 1);
        ParticipantRecordEntry entry = new ParticipantRecordEntry();
        entry.setId(9L);
        // A value passed to a setter must come back as the same instance, with no query replacing
        // it.
        regimen.setParticipantRecordEntry_TreatmentRegimen(entry);
        assertSame(entry, regimen.getParticipantRecordEntry_TreatmentRegimen());
        List orders = new ArrayList();
        regimen.setTreatmentOrder(orders);
        assertSame(orders, regimen.getTreatmentOrder());
    }

    @Test
    public void proxyAndPersistentSetAreLoadedAgain() {
        TreatmentRegimen regimen = (TreatmentRegimen) load("TreatmentRegimen", 1);
        // The exact class is compared, so a Hibernate proxy subclass would fail this check.
        assertEquals(ParticipantRecordEntry.class, regimen.getParticipantRecordEntry_TreatmentRegimen().getClass());
        assertTrue(regimen.getTreatmentOrder() instanceof List);
    }

    @Test
    public void noRowOrNoIdGivesNullOrEmptyList() {
        // Regimen 2 has no entry and no orders, which gives null and an empty list.
        TreatmentRegimen regimen = (TreatmentRegimen) load("TreatmentRegimen", 2);
        assertNull(regimen.getParticipantRecordEntry_TreatmentRegimen());
        assertEquals(List.of(), regimen.getTreatmentOrder());
        TreatmentRegimen unsaved = new TreatmentRegimen();
        assertNull(unsaved.getParticipantRecordEntry_TreatmentRegimen());
        // Even after a null is set, an object with no id still gives an empty list.
        unsaved.setTreatmentOrder(null);
        assertEquals(List.of(), unsaved.getTreatmentOrder());
    }

    @Test
    public void failedQueryIsLoggedAndFieldKept() throws Exception {
        StringWriter log = new StringWriter();
        // SimpleLayout writes each event as "LEVEL - message", which the startsWith check at the
        // end relies on.
        Logger.getLogger(TreatmentRegimen.class.getName()).addAppender(new WriterAppender(new SimpleLayout(), log));
        TreatmentRegimen regimen = (TreatmentRegimen) load("TreatmentRegimen", 1);
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:lorvalia", "sa", "");
             Statement statement = connection.createStatement()) {
            // With the table renamed, the entry query fails and the getter must return the field
            // it already held, here a Hibernate proxy.
            statement.execute("alter table ParticipantRecordEntry rename to Renamed");
            try {
                assertTrue(regimen.getParticipantRecordEntry_TreatmentRegimen() instanceof HibernateProxy);
            } finally {
                // The rename is undone in finally because the database is shared by the other
                // tests, whose run order JUnit does not fix.
                statement.execute("alter table Renamed rename to ParticipantRecordEntry");
            }
        }
        // The log is passed as the failure message, so a mismatch shows what was logged.
        assertTrue(log.toString(), log.toString().startsWith(
                "ERROR - TreatmentRegimen:getParticipantRecordEntry_TreatmentRegimen throws exception"));
    }
}
