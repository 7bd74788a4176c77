package oracle.toplink.test.sessions;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import oracle.toplink.test.model.Employee;

@Stateless
public class FirstSessionBean implements FirstSessionRemote {

    @PersistenceContext
    EntityManager em;
    
    @EJB
    public SecondSessionRemote secondSession;

    public FirstSessionBean() {
    }

    // Removes and re-persists a merged employee, flushes, reads an employee
    // back through the second session bean, then removes its own employee again.
    public String testJoinExistingTransaction(){
        String name="FooFoo";
        Employee emp=new Employee();
        emp.setEname(name);
        
        Employee empClone = em.merge(emp);
        em.remove(empClone);
        // Persisting the just-removed instance undoes the removal, so it stays managed.
        em.persist(empClone);
        // Flushing before the second bean's read sends the pending insert to the database so that
        // read can see it.
        em.flush();
        
        Employee empReturn = secondSession.readEmployeeWithPropertySetTrue();
        em.remove(empClone);
        return (empReturn==null)?"NULL" : empReturn.getEname();

    }
    
}
