// Stand-in for the outside remote application service: runs each query in a new Hibernate
// session on the one local database and returns the rows detached, the session closed.
package gov.nih.nci.system.applicationservice;

import gov.nih.nci.common.util.HQLCriteria;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;

public class ApplicationService {

    private final SessionFactory sessionFactory;

    ApplicationService(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /** With one data source there is nothing to route by targetClassName. */
    public List query(HQLCriteria criteria, String targetClassName) {
        try (Session session = sessionFactory.openSession()) {
            Query query = session.createQuery(criteria.getHqlString());
            for (int i = 0; i < criteria.getParameters().size(); i++) {
                query.setParameter(i + 1, criteria.getParameters().get(i));
            }
            return query.list();
        }
    }
}
