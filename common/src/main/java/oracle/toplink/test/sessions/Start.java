package oracle.toplink.test.sessions;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Starts the application whose modules are on the classpath in an embedded EJB container, calls
 * testJoinExistingTransaction() on the FirstSessionBean of the module named as the one argument,
 * prints what it returns and closes the container.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            System.out.println(lookup(container, args[0], FirstSessionRemote.class).testJoinExistingTransaction());
        } finally {
            container.close();
        }
    }

    /**
     * Returns the bean of the given module that implements the given remote interface, named as
     * the interface with "Bean" in place of "Remote".
     */
    static <T> T lookup(EJBContainer container, String module, Class<T> type) throws NamingException {
        String bean = type.getSimpleName().replace("Remote", "Bean");
        return type.cast(container.getContext().lookup("java:global/" + module + "/" + bean + "!" + type.getName()));
    }
}
