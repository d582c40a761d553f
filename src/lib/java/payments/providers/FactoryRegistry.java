/*
 * Holds shared SwitchProvider instances for kinds 0, 2 and 3. SwitchProvider case 1 calls
 * THIRD_FACTORY.
 */
package payments.providers;

public abstract class FactoryRegistry {
    public static final SwitchProvider SIMPLE_FACTORY = new SwitchProvider(0);
    public static final SwitchProvider SECOND_FACTORY = new SwitchProvider(2);
    public static final SwitchProvider THIRD_FACTORY = new SwitchProvider(3);
}
