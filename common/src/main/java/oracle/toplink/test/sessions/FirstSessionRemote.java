/*
 * Remote interface whose test method returns failure messages or a pass string.
 */
package oracle.toplink.test.sessions;

import javax.ejb.Remote;

@Remote
public interface FirstSessionRemote {

    public String testJoinExistingTransaction();

}
