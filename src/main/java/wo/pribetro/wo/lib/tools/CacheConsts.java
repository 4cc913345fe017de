package wo.pribetro.wo.lib.tools;

public class CacheConsts {
}
