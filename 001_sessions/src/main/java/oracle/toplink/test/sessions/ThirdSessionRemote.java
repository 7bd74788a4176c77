/*
 * Remote client view of the two PU3 employee reads, each returning the matching employee or null.
 */
package oracle.toplink.test.sessions;

import javax.ejb.Remote;

import oracle.toplink.test.model.Employee;

@Remote
public interface ThirdSessionRemote {
        
    public Employee readEmployeeWithEMFPropertySetTrue();
    
    public Employee readEmployeeWithEMFPropertyOverridenByEMProperty();
}
