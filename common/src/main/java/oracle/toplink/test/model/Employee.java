/*
 * JPA entity for the EMPLOYEE rows the tests insert and delete by name, with a database-generated
 * key.
 */
package oracle.toplink.test.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Employee implements Serializable {

    /**
     * IDENTITY has the database assign this on insert.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Integer id;

    private String eName;

    public String getEname() {
        return eName;
    }

    public void setEname(String eName) {
        this.eName = eName;
    }
}
