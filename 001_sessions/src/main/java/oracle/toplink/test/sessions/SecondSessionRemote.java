/*
 * Remote client view of the three employee reads, each returning the matching employee or null.
 */
package oracle.toplink.test.sessions;

import javax.ejb.Remote;

import oracle.toplink.test.model.Employee;

@Remote
public interface SecondSessionRemote {
        
    public Employee readEmployeeWithEMPropertySetTrue();
    
    public Employee readEmployeeWithEMPropertySetFalse();

    public Employee readEmployeeWithoutEMPropertySpecified();
}
