// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: the code of a module, reached through its ModuleMethods.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module's procedures. matchK accepts a call whose argument count the method allows; a subclass
 * checks types per selector. applyK of a selector no subclass knows refuses the call.
 */
public abstract class ModuleBody {
    /** A refused match: too few or too many arguments. */
    static final int NO_MATCH_ARGUMENT_COUNT = 0xfff10000;

    public int match0(ModuleMethod proc, CallContext context) {
        return matchN(proc, new Object[0], context);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext context) {
        return matchN(proc, new Object[]{arg1}, context);
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
        return matchN(proc, new Object[]{arg1, arg2}, context);
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        return matchN(proc, new Object[]{arg1, arg2, arg3, arg4}, context);
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
        int min = proc.numArgs & 0xFFF;
        int max = proc.numArgs >> 12;
        if (args.length < min || (max >= 0 && args.length > max)) {
            return NO_MATCH_ARGUMENT_COUNT;
        }
        context.proc = proc;
        context.pc = args.length;
        return 0;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        return applyN(proc, new Object[0]);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        return applyN(proc, new Object[]{arg1});
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        return applyN(proc, new Object[]{arg1, arg2});
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(proc, new Object[]{arg1, arg2, arg3, arg4});
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no procedure with selector " + proc.selector + " in " + getClass().getName());
    }

    /** Ends a module's run: puts the saved consumer back and rethrows what the run threw. */
    public static void runCleanup(CallContext context, Throwable error, Consumer saved) {
        context.consumer = saved;
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
    }
}
