/*
 * Looks up one treatment regimen by the id in the first argument, then prints it, its participant
 * record entry and each of its treatment orders with that order's radiation therapy. Each relation
 * is read only through a getter on the returned object. The related objects are never queried by
 * this code.
 */
import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.util.List;

import lorvalia.ParticipantRecordEntry;
import lorvalia.RadRXAnnotation;
import lorvalia.TreatmentOrder;
import lorvalia.TreatmentRegimen;

/**
 * Prints a treatment regimen, given its id, with its orders and their radiation therapy,
 * each relation loaded through its getter.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // args[0] must parse as a long, or Long.valueOf throws. Its value binds to the ?1
        // placeholder as the first parameter.
        List found = ApplicationServiceProvider.getApplicationService().query(
                new HQLCriteria("from lorvalia.TreatmentRegimen where id=?1", List.of(Long.valueOf(args[0]))),
                "lorvalia.TreatmentRegimen");
        // An unknown id gives an empty list, so this returns before get(0) could throw.
        if (found.isEmpty()) {
            System.out.println("No treatment regimen " + args[0]);
            return;
        }
        TreatmentRegimen regimen = (TreatmentRegimen) found.get(0);
        System.out.println("Regimen " + regimen.getId() + ": " + regimen.getTreatmentRegimen());
        ParticipantRecordEntry entry = regimen.getParticipantRecordEntry_TreatmentRegimen();
        // The getter may give null, which is printed as "none".
        System.out.println("Participant record entry: " + (entry == null ? "none" : entry.getId()));
        // The collections are raw, so each element is cast to its entity type.
        for (Object o : regimen.getTreatmentOrder()) {
            TreatmentOrder order = (TreatmentOrder) o;
            System.out.println("Order " + order.getId() + ", cycle " + order.getCycle());
            for (Object r : order.getRadiationTherapy()) {
                RadRXAnnotation rad = (RadRXAnnotation) r;
                System.out.println("  Radiation therapy " + rad.getId() + ": " + rad.getAgent() + ", " + rad.getDose() + " " + rad.getDoseUnits());
            }
        }
    }
}
