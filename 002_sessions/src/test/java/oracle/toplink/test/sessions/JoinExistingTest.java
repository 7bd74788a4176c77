/*
 * Checks session beans in an embedded EJB container, started once for the class, against EMPLOYEE
 * rows written straight into the in-memory HSQLDB database over JDBC. Beans are found with
 * Start.lookup, and every inserted row uses the name FooFoo, so the after-test delete removes it.
 */
package oracle.toplink.test.sessions;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.ejb.embeddable.EJBContainer;

import oracle.toplink.test.model.Employee;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class JoinExistingTest {

    private static EJBContainer container;

    @BeforeClass
    public static void startContainer() {
        container = EJBContainer.createEJBContainer();
    }

    @AfterClass
    public static void closeContainer() {
        container.close();
    }

    @After
    public void deleteEmployees() throws SQLException {
        // Runs after each test, failed ones included, so FooFoo rows left by one test cannot
        // change the row count another test sees.
        update("DELETE FROM EMPLOYEE WHERE ENAME = ?");
    }

    @Test
    public void firstSessionPassesOnEachCall() throws Exception {
        FirstSessionRemote first = Start.lookup(container, "002_sessions", FirstSessionRemote.class);
        assertEquals("All tests passed", first.testJoinExistingTransaction());
        // The second call checks that the same answer holds again within the same container.
        assertEquals("All tests passed", first.testJoinExistingTransaction());
    }

    @Test
    public void directReadsFindOnlyASingleEmployee() throws Exception {
        SecondSessionRemote second = Start.lookup(container, "001_sessions", SecondSessionRemote.class);
        ThirdSessionRemote third = Start.lookup(container, "001_sessions", ThirdSessionRemote.class);
        // Expected names follow the row count. No rows gives null, one row gives FooFoo, and after
        // the second insert the two matching rows give null again.
        assertReads(null, second, third);
        update("INSERT INTO EMPLOYEE (ENAME) VALUES (?)");
        assertReads("FooFoo", second, third);
        update("INSERT INTO EMPLOYEE (ENAME) VALUES (?)");
        assertReads(null, second, third);
    }

    private static void assertReads(String name, SecondSessionRemote second, ThirdSessionRemote third) {
        Employee[] reads = {second.readEmployeeWithEMPropertySetTrue(), second.readEmployeeWithEMPropertySetFalse(),
                second.readEmployeeWithoutEMPropertySpecified(), third.readEmployeeWithEMFPropertySetTrue(),
                third.readEmployeeWithEMFPropertyOverridenByEMProperty()};
        for (Employee read : reads) {
            // A null read is mapped to a null name, so the null cases compare without a
            // NullPointerException.
            assertEquals(name, read == null ? null : read.getEname());
        }
    }

    private static void update(String sql) throws SQLException {
        try (Connection db = DriverManager.getConnection("jdbc:hsqldb:mem:sessions", "sa", "");
                PreparedStatement statement = db.prepareStatement(sql)) {
            statement.setString(1, "FooFoo");
            statement.executeUpdate();
        }
    }
}
