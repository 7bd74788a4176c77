/*
 * Stateless bean that persists and flushes a new Employee, then calls five read methods on two
 * injected beans and checks whether each result is null or non-null. A wrong result appends a
 * message to one error string, so every failing check is reported. It then removes the Employee
 * and returns either the collected messages or a pass string.
 */
package oracle.toplink.test.sessions;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import oracle.toplink.test.model.Employee;

@Stateless
public class FirstSessionBean implements FirstSessionRemote {

    @EJB
    public SecondSessionRemote secondSessionBean;

    @EJB
    public ThirdSessionRemote thirdSessionBean;

    @PersistenceContext(unitName="PU1")
    EntityManager em;

    public FirstSessionBean() {}

    public String testJoinExistingTransaction() {
        String error = "";

        String name = "FooFoo";
        Employee emp = new Employee();
        emp.setEname(name);
        em.persist(emp);
        // Flushing sends the insert to the database now, before the other beans' reads run.
        em.flush();

        Employee empReturn1 = secondSessionBean.readEmployeeWithEMPropertySetTrue();
        if (empReturn1 == null) {
            error = "Test Failure: expecting non-null returned for empReturn1.";
        }

        Employee empReturn2 = secondSessionBean.readEmployeeWithEMPropertySetFalse();
        if (empReturn2 != null) {
            error = error + "Test Failure: expecting null returned for empReturn2.";
        }

        Employee empReturn3 = secondSessionBean.readEmployeeWithoutEMPropertySpecified();
        if (empReturn3 != null) {
            error = error + "Test Failure:expecting null returned for empReturn3.";
        }

        Employee empReturn4 = thirdSessionBean.readEmployeeWithEMFPropertySetTrue();
        if (empReturn4 == null) {
            error = error + "Test Failure:expecting non-null returned for empReturn4.";
        }

        Employee empReturn5 = thirdSessionBean.readEmployeeWithEMFPropertyOverridenByEMProperty();
        if (empReturn5 != null) {
            error = error + "Test Failure:expecting null returned for empReturn5.";
        }

        // perform cleanup
        Employee managedEmp = em.merge(emp);
        // Removal uses the managed instance that merge returns.
        em.remove(managedEmp);

        // An empty string means no check failed.
        if (error.length() != 0) {
            return error;
        } else {
            return "All tests passed";
        }
    }
}
