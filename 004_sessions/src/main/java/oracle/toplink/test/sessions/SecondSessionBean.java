/*
 * A stateless bean whose three methods each open a new EntityManager from the injected factory,
 * query for employees named 'FooFoo', return the first match or null, and close the manager in a
 * finally block. The methods differ only in the "toplink.transaction.join-existing" value given at
 * creation: "true", "false", or none.
 */
package oracle.toplink.test.sessions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

import oracle.toplink.test.model.Employee;

/**
 * Creates and throws away an EntityManager within a transaction.
 */
@Stateless
public class SecondSessionBean implements SecondSessionRemote{

    /**
     * The container injects this factory, and every call builds its own short-lived manager from
     * it.
     */
    @PersistenceUnit
        EntityManagerFactory emf;

    public Employee readEmployeeWithPropertySetTrue() {
        Map properties = new HashMap();
        properties.put("toplink.transaction.join-existing", "true");
    
        EntityManager em = emf.createEntityManager(properties);
        try {
            List employees = em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getResultList();
            // When several rows match, only the first is returned; an empty result yields null.
            if( null != employees && employees.size() != 0 ) return (Employee)employees.get(0);

            return null;
        } finally {
            // Closing in finally discards the manager whether the query returns or throws.
            em.close();
        }
    }

    public Employee readEmployeeWithPropertySetFalse() {
        Map properties = new HashMap();
        properties.put("toplink.transaction.join-existing", "false");
    
        EntityManager em = emf.createEntityManager(properties);
        try {
            List employees = em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getResultList();
            if( null != employees && employees.size() != 0 ) return (Employee)employees.get(0);

            return null;
        } finally {
            em.close();
        }

    }
    public Employee readEmployeeWithoutPropertySpecified() {
        // No property map is passed, so the factory's defaults apply.
        EntityManager em = emf.createEntityManager();
        try {
            List employees = em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getResultList();
            if( null != employees && employees.size() != 0 ) return (Employee)employees.get(0);

            return null;
        } finally {
            em.close();
        }
    }

}
