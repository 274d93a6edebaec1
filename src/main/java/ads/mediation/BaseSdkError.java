/*
 * Generic SdkError holding a category enum, a description and the constructor's extra arguments.
 * The code is fixed at -1 and the domain is null unless a subclass such as GmaError overrides
 * them.
 */
package ads.mediation;

public class BaseSdkError implements SdkError {
    protected String _description;
    /**
     * Holds the varargs array exactly as passed; a call with no extra arguments yields an empty
     * array.
     */
    protected Object[] _errorArguments;
    private Enum _errorCategory;

    public BaseSdkError(Enum<?> errorCategory, String description, Object... errorArguments) {
        _errorCategory = errorCategory;
        _description = description;
        _errorArguments = errorArguments;
    }

    @Override
    public int getCode() {
        return -1;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public String getDomain() {
        return null;
    }

    public Object[] getErrorArguments() { return _errorArguments; }

    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }
}
