/*
 * Stateless session bean that reads the employee named FooFoo through entity managers from
 * persistence unit PU3. One method uses the unit's own settings, and the other passes
 * join-existing false when the entity manager is created; both close it in finally and return null
 * if the query fails.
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
public class ThirdSessionBean implements ThirdSessionRemote{

	@PersistenceUnit(unitName="PU3")
    EntityManagerFactory emf;
	
	/*
	 * Tests the <toplink.transaction.join-existing> property set at EMF level
	 */

	/*
	 * Do not specify any property
     */
	public Employee readEmployeeWithEMFPropertySetTrue() {
		// No property map is given, so only what the PU3 unit configures governs this entity
		// manager.
		EntityManager em = emf.createEntityManager();
		try {
			return (Employee)em.createQuery("SELECT OBJECT(e) FROM Employee e WHERE e.eName = 'FooFoo'").getSingleResult();
		} catch (Exception e) {
			return null;
		} finally {
			em.close();
		}
	}	
	
	/*
	 * Override EMF property with EM property
     */
	public Employee readEmployeeWithEMFPropertyOverridenByEMProperty() {
	    Map properties = new HashMap();
	    // Given at creation, this value is scoped to this entity manager alone.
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
}
