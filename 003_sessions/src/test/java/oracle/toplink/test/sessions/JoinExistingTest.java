/*
 * Checks the session beans of modules 003_sessions and 004_sessions in an embedded EJB container
 * shared by the class. FooFoo employee rows are inserted and deleted directly over JDBC. The read
 * tests expect a committed row to be found whatever property each read sets.
 */
package oracle.toplink.test.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.ejb.embeddable.EJBContainer;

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
        update("DELETE FROM EMPLOYEE WHERE ENAME = ?");
    }

    @Test
    public void firstSessionReadsItsFlushedEmployee() throws Exception {
        FirstSessionRemote first = Start.lookup(container, "003_sessions", FirstSessionRemote.class);
        // The bean is expected to return the name it read back, FooFoo.
        assertEquals("FooFoo", first.testJoinExistingTransaction());
        // the flushed employee is removed again before the transaction commits
        assertNull(Start.lookup(container, "004_sessions", SecondSessionRemote.class).readEmployeeWithoutPropertySpecified());
    }

    @Test
    public void directReadsFindAnyCommittedEmployee() throws Exception {
        SecondSessionRemote second = Start.lookup(container, "004_sessions", SecondSessionRemote.class);
        // With no rows, every read returns null whatever its property setting.
        assertNull(second.readEmployeeWithPropertySetTrue());
        assertNull(second.readEmployeeWithPropertySetFalse());
        assertNull(second.readEmployeeWithoutPropertySpecified());
        update("INSERT INTO EMPLOYEE (ENAME) VALUES (?)");
        // Two matching rows are inserted on purpose. Unlike the reads in 002_sessions, each read
        // here must still return a FooFoo employee.
        update("INSERT INTO EMPLOYEE (ENAME) VALUES (?)");
        assertEquals("FooFoo", second.readEmployeeWithPropertySetTrue().getEname());
        assertEquals("FooFoo", second.readEmployeeWithPropertySetFalse().getEname());
        assertEquals("FooFoo", second.readEmployeeWithoutPropertySpecified().getEname());
    }

    private static void update(String sql) throws SQLException {
        // Each call opens its own connection, which is in auto-commit mode by JDBC default, so
        // inserts are committed before the beans read them.
        try (Connection db = DriverManager.getConnection("jdbc:hsqldb:mem:sessions", "sa", "");
                PreparedStatement statement = db.prepareStatement(sql)) {
            statement.setString(1, "FooFoo");
            statement.executeUpdate();
        }
    }
}
