/*
 * Remote view of the bean; each method returns the first 'FooFoo' employee or null.
 */
package oracle.toplink.test.sessions;

import javax.ejb.Remote;

import oracle.toplink.test.model.Employee;

@Remote
public interface SecondSessionRemote {

    public Employee readEmployeeWithPropertySetTrue();

    public Employee readEmployeeWithPropertySetFalse();

    public Employee readEmployeeWithoutPropertySpecified();

}
