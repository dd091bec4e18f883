// Stand-in for the outside service's provider: one shared ApplicationService, built on first
// call from hibernate.cfg.xml.
package gov.nih.nci.system.applicationservice;

import org.hibernate.cfg.Configuration;

public class ApplicationServiceProvider {

    private static ApplicationService applicationService;

    public static synchronized ApplicationService getApplicationService() {
        if (applicationService == null) {
            applicationService = new ApplicationService(new Configuration().configure().buildSessionFactory());
        }
        return applicationService;
    }
}
