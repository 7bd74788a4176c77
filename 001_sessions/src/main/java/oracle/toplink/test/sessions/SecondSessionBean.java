/*
 * Stateless session bean that reads the employee named FooFoo through entity managers from
 * persistence unit PU2, the methods differing only in the toplink.transaction.join-existing value
 * given when the entity manager is created. Each method closes its entity manager in a finally
 * block and returns null when the single-result query fails, for example when zero or several rows
 * match.
 */
package oracle.toplink.test.sessions;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;

import oracle.toplink.test.model.Employee;

@Stateless
public class SecondSessionBean implements SecondSessionRemote {
	@PersistenceUnit(unitName="PU2")
    EntityManagerFactory emf;
		
	/*
	 * Tests the <toplink.transaction.join-existing> property set at EM level
	 */
	
	/*
	 * Set property <toplink.transaction.join-existing> to true at EM level
     */
	public Employee readEmployeeWithEMPropertySetTrue() {
	    // The map is passed to createEntityManager, so the value applies to this one entity
	    // manager rather than to the factory.
	    Map properties = new HashMap();
	    properties.put("toplink.transaction.join-existing", "true");
	    EntityManager em = emf.createEntityManager(properties);
		try {
			return (Employee)em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getSingleResult();
		} catch (Exception e) {
			return null;
		} finally {
			em.close();
		}
	}	
	
	/*
	 * Set property <toplink.transaction.join-existing> to false at EM level
     */
	public Employee readEmployeeWithEMPropertySetFalse() {
	    Map properties = new HashMap();
	    properties.put("toplink.transaction.join-existing", "false");
	    EntityManager em = emf.createEntityManager(properties);
		try {
			return (Employee)em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getSingleResult();
		} catch (Exception e) {
			return null;
		} finally {
			em.close();
		}
	}	
	
	/*
	 * Do not specify any properties
     */
	public Employee readEmployeeWithoutEMPropertySpecified() {
	    EntityManager em = emf.createEntityManager();
		try {
			// The same query runs first as a list, and its result is discarded; an exception here
			// is not caught, but the finally block still closes the entity manager.
			em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getResultList();
			try {
				return (Employee)em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getSingleResult();
			} catch (Exception e) {
				return null;
			}
		} finally {
			em.close();
		}
	}	
	
}
