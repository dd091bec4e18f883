// Stand-in for the outside application service's query criteria: an HQL string and its
// positional parameters (?1, ?2, ...), as the stand-in ApplicationService runs them.
package gov.nih.nci.common.util;

import java.util.Collections;
import java.util.List;

public class HQLCriteria {

    private final String hqlString;

    private final List parameters;

    public HQLCriteria(String hqlString) {
        this(hqlString, Collections.emptyList());
    }

    public HQLCriteria(String hqlString, List parameters) {
        this.hqlString = hqlString;
        this.parameters = parameters;
    }

    public String getHqlString() {
        return hqlString;
    }

    public List getParameters() {
        return parameters;
    }
}
