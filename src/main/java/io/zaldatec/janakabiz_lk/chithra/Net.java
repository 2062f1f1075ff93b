/*
 * Defines the screen named Net, whose setup runs in two phases. run(CallContext) creates the
 * form's environments and, outside the REPL, queues form properties, components, event
 * registrations and handlers into lists; $define then drains those lists in a fixed order to
 * build, configure and initialize the components. The screen holds Lottie1, Space1 and Label1,
 * which shows "Check Your Internet Connection", plus Network1, whose OnConnect handler opens
 * Screen1, while BackPressed closes the application. Components and handlers live in
 * formEnvironment under their names, where dispatchEvent and dispatchGenericEvent find them when
 * the runtime delivers an event. Procedures the Scheme runtime calls are ModuleMethod objects
 * whose selector numbers NetFrame routes back to methods here.
 */
package io.zaldatec.janakabiz_lk.chithra;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularLottie;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Net extends Form implements Runnable {
  public Boolean debugForm;
  /**
   * The four component fields are filled by $define through SlotSet, which uses the queued
   * component symbol as the field name, so each field name must match its symbol exactly.
   */
  public Label Label1;
  public KodularLottie Lottie1;
  public Network Network1;
  public SpaceView Space1;
  /**
   * Each ModuleMethod field wraps one method of this form under a selector number that NetFrame
   * switches on; all are created in the constructor.
   */
  public final ModuleMethod addToComponentsProc;
  public final ModuleMethod addToEventsProc;
  public final ModuleMethod addToFormDoAfterCreationProc;
  public final ModuleMethod addToFormEnvironmentProc;
  public final ModuleMethod addToGlobalVarEnvironmentProc;
  public final ModuleMethod addToGlobalVarsProc;
  public final ModuleMethod androidLogFormProc;
  /**
   * Queue of four-element lists (container symbol, class name, component symbol, init thunk or
   * Boolean.FALSE), newest first because entries are consed on the front; $define reverses it
   * before use.
   */
  public LList componentsToCreate;
  public final ModuleMethod defineProc;
  public final ModuleMethod dispatchEventProc;
  public final ModuleMethod dispatchGenericEventProc;
  /**
   * Pairs of (component symbol . event symbol) queued outside the REPL and registered with
   * EventDispatcher by $define.
   */
  public LList eventsToRegister;
  /**
   * Maps names to this form, its components and its event handlers; run(CallContext) creates it as
   * an environment named Net.
   */
  public Environment formEnvironment;
  /**
   * Thunks or promises forced by $define after components exist and globals are set; here it holds
   * only the form-property promise.
   */
  public LList formDoAfterCreation;
  /**
   * Cleared at the start of run(CallContext) and set to this by $define once run returns.
   */
  public static Net formInstance;
  public Symbol formNameSymbol;
  public final ModuleMethod getSimpleNameProc;
  /**
   * Holds global variable values in an environment named Net-global-vars, separate from the names
   * in formEnvironment.
   */
  public Environment globalVarEnvironment;
  /**
   * Pairs (variable symbol, getter); $define calls each getter once and stores the result, not the
   * getter.
   */
  public LList globalVarsToCreate;
  public final ModuleMethod isBoundInFormEnvironmentProc;
  public final ModuleMethod lookupHandlerProc;
  public final ModuleMethod lookupInFormEnvironmentProc;
  public final ModuleMethod netBackPressedProc;
  public final ModuleMethod network1OnConnectProc;
  public final ModuleMethod processExceptionProc;
  public final ModuleMethod sendErrorProc;
  /**
   * These symbols are interned in the static block below and used as property, component and
   * handler names.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final SimpleSymbol onConnectSymbol;
  static final SimpleSymbol network1OnConnectSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final PairWithPosition openScreenForm;
  static final FString networkClassForAdd;
  static final SimpleSymbol network1Symbol;
  static final FString networkClassName;
  static final FString labelClassForAdd;
  static final FString labelClassName;
  static final SimpleSymbol label1Symbol;
  static final SimpleSymbol fontBoldSymbol;
  static final SimpleSymbol fontSizeSymbol;
  static final IntNum fontSizeValue;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol textAlignmentSymbol;
  static final IntNum textAlignmentValue;
  static final IntNum labelWidthValue;
  static final FString spaceViewClassForAdd;
  static final SimpleSymbol space1Symbol;
  static final IntNum spaceHeightValue;
  static final FString spaceViewClassName;
  static final FString lottieClassForAdd;
  static final SimpleSymbol widthSymbol;
  static final IntNum lottieSizeValue;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol lottie1Symbol;
  static final FString lottieClassName;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol netBackPressedSymbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol showOptionsMenuSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol receiveSharedTextSymbol;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol primaryColorDarkSymbol;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorSymbol;
  static final SimpleSymbol openScreenAnimationSymbol;
  static final IntNum minSdkValue;
  static final SimpleSymbol minSdkSymbol;
  static final SimpleSymbol closeScreenAnimationSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol appIdSymbol;
  static final IntNum alignVerticalValue;
  static final SimpleSymbol alignVerticalSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum alignHorizontalValue;
  static final SimpleSymbol alignHorizontalSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol formNameLiteral;
  /**
   * These static procedures are assigned by the constructor, so they stay null until a Net
   * instance exists; run(CallContext) passes them as property thunks, so construction must come
   * first.
   */
  static ModuleMethod nullValueProc = null;
  static ModuleMethod formConfigProc = null;
  static ModuleMethod lottieConfigReplProc = null;
  static ModuleMethod lottieConfigProc = null;
  static ModuleMethod spaceConfigReplProc = null;
  static ModuleMethod spaceConfigProc = null;
  static ModuleMethod labelConfigReplProc = null;
  static ModuleMethod labelConfigProc = null;

    static {
        // Each symbol goes through readResolve so the interned instance is kept, letting
        // Environment lookups and identity checks match symbols made elsewhere from the same name.
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            onConnectSymbol = (SimpleSymbol) new SimpleSymbol("OnConnect").readResolve();
            network1OnConnectSymbol = (SimpleSymbol) new SimpleSymbol("Network1$OnConnect").readResolve();
            textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // A one-element list holding the type symbol text, used as the argument-type list when
            // network1OnConnect opens another screen with one string argument.
            openScreenForm = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1705599251642_0.892101522137267-0/youngandroidproject/../src/io/zaldatec/example_user/chithra/Net.yail", 266318);
            // Each component class has two equal name strings: the ...ClassForAdd copy is queued
            // for $define, the ...ClassName copy is passed to addComponentWithinRepl.
            networkClassForAdd = new FString("com.google.appinventor.components.runtime.Network");
            network1Symbol = (SimpleSymbol) new SimpleSymbol("Network1").readResolve();
            networkClassName = new FString("com.google.appinventor.components.runtime.Network");
            labelClassForAdd = new FString("com.google.appinventor.components.runtime.Label");
            labelWidthValue = IntNum.make(-2);
            textAlignmentValue = IntNum.make(1);
            textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            fontSizeValue = IntNum.make(15);
            fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            labelClassName = new FString("com.google.appinventor.components.runtime.Label");
            spaceViewClassForAdd = new FString("com.google.appinventor.components.runtime.SpaceView");
            spaceHeightValue = IntNum.make(50);
            space1Symbol = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
            spaceViewClassName = new FString("com.google.appinventor.components.runtime.SpaceView");
            lottieClassForAdd = new FString("com.google.appinventor.components.runtime.KodularLottie");
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            lottieSizeValue = IntNum.make(200);
            heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            lottie1Symbol = (SimpleSymbol) new SimpleSymbol("Lottie1").readResolve();
            lottieClassName = new FString("com.google.appinventor.components.runtime.KodularLottie");
            backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            netBackPressedSymbol = (SimpleSymbol) new SimpleSymbol("Net$BackPressed").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            // two-word form: the color is the unsigned value 0xFF000000
            primaryColorDarkValue = IntNum.make(new int[]{-16777216, 0});
            primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            primaryColorValue = IntNum.make(new int[]{-16777216, 0});
            primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
            openScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            minSdkValue = IntNum.make(24);
            minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            closeScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            alignHorizontalValue = IntNum.make(3);
            alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formNameLiteral = (SimpleSymbol) new SimpleSymbol("Net").readResolve();
        } catch (Throwable th) {
            // A failure here leaves as the original throwable, unwrapped, because rethrow bypasses
            // the checked-exception rules.
            throw rethrow(th);
        }
    }

    /**
     * Describes the form; each step tests the runtime flag *this-is-the-repl*: when it is anything
     * but Boolean.FALSE the step takes effect at once through the runtime, otherwise it is queued
     * on this form for $define to replay. Values produced in REPL mode are written to the
     * context's consumer.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        // Runs the runtime module body so its procedures and globals exist before they are read;
        // it runs again once the queues have been reset.
        runtime.$instance.run();
        this.debugForm = Boolean.FALSE;
        SimpleSymbol simpleSymbol = formNameLiteral;
        // The environment takes the form symbol's name, Net; the global environment name is that
        // name with -global-vars appended.
        this.formEnvironment = Environment.make(misc.symbol$To$String(simpleSymbol));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(simpleSymbol), "-global-vars");
        this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        formInstance = null;
        this.formNameSymbol = simpleSymbol;
        // Resetting the queues to empty means a repeated run starts from nothing instead of
        // replaying entries from an earlier run.
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        this.formDoAfterCreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL the form properties are set straight on the current form, and only the
        // result of the last property set is written to the consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(simpleSymbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, appNameSymbol, "BOKc", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, closeScreenAnimationSymbol, "fade", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, openScreenAnimationSymbol, "slidehorizontal", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, primaryColorSymbol, primaryColorValue, numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanTypeSymbol);
            runtime.setAndCoerceProperty$Ex(simpleSymbol, titleSymbol, "Net", textTypeSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(simpleSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), result);
        } else {
            // Outside the REPL the same properties are set later by configureForm, wrapped in a
            // promise so $define forces it only after all components exist.
            addToFormDoAfterCreation(new Promise(formConfigProc));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The handler is bound under Net$BackPressed, the name dispatchEvent looks up through
            // lookupHandler for component Net and event BackPressed.
            runtime.addToCurrentFormEnvironment(netBackPressedSymbol, netBackPressedProc);
        } else {
            addToFormEnvironment(netBackPressedSymbol, netBackPressedProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Registration asks EventDispatcher to route Net's BackPressed events to the current
            // form's dispatchEvent.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Net", "BackPressed");
        } else {
            addToEvents(simpleSymbol, backPressedSymbol);
        }
        // Each component field is cleared before its spec is queued; $define later stores the
        // built object in it by name.
        this.Lottie1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, lottieClassName, lottie1Symbol, lottieConfigReplProc), result);
        } else {
            // Queued specs name the form symbol as container; $define looks that symbol up in
            // formEnvironment, where it binds this form before building any component.
            addToComponents(simpleSymbol, lottieClassForAdd, lottie1Symbol, lottieConfigProc);
        }
        this.Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, spaceViewClassName, space1Symbol, spaceConfigReplProc), result);
        } else {
            addToComponents(simpleSymbol, spaceViewClassForAdd, space1Symbol, spaceConfigProc);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, labelClassName, label1Symbol, labelConfigReplProc), result);
        } else {
            addToComponents(simpleSymbol, labelClassForAdd, label1Symbol, labelConfigProc);
        }
        this.Network1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Network1 has no property thunk, so Boolean.FALSE is passed and $define skips the
            // property step for it.
            Values.writeValues(runtime.addComponentWithinRepl(simpleSymbol, networkClassName, network1Symbol, Boolean.FALSE), result);
        } else {
            addToComponents(simpleSymbol, networkClassForAdd, network1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Network1's OnConnect handler is bound and its event registered the same way as
            // BackPressed.
            runtime.addToCurrentFormEnvironment(network1OnConnectSymbol, network1OnConnectProc);
        } else {
            addToFormEnvironment(network1OnConnectSymbol, network1OnConnectProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Network1", "OnConnect");
        } else {
            addToEvents(network1Symbol, onConnectSymbol);
        }
        // Runs after the whole form description has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Getter for the global *the-null-value*; $define stores its null result in
     * globalVarEnvironment.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * The body is empty, so every message sent here, including the environment trace strings and
     * error messages, is discarded.
     */
    public void androidLogForm(Object obj) {
    }

    /**
     * Sets the same form properties, with the same values, as the REPL branch of run(CallContext),
     * so the two must be kept in step; $define forces it through a promise and it returns the
     * result of the last property set.
     */
    static Object configureForm() throws Throwable {
        SimpleSymbol simpleSymbol = formNameLiteral;
        runtime.setAndCoerceProperty$Ex(simpleSymbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, appNameSymbol, "BOKc", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, closeScreenAnimationSymbol, "fade", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, openScreenAnimationSymbol, "slidehorizontal", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, primaryColorSymbol, primaryColorValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, receiveSharedTextSymbol, "none", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanTypeSymbol);
        runtime.setAndCoerceProperty$Ex(simpleSymbol, titleSymbol, "Net", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(simpleSymbol, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
    }

    /**
     * Handler for the form's BackPressed event: makes this the current form, then calls the
     * close-application primitive with no arguments.
     */
    public Object netBackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * The REPL and queued variants set identical properties; Lottie1 gets lottieSizeValue, 200,
     * for both Height and Width.
     */
    static Object configureLottieRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(lottie1Symbol, heightSymbol, lottieSizeValue, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(lottie1Symbol, widthSymbol, lottieSizeValue, numberTypeSymbol);
    }

    /**
     * Queued variant run by $define, after every component has been created.
     */
    static Object configureLottie() throws Throwable {
        runtime.setAndCoerceProperty$Ex(lottie1Symbol, heightSymbol, lottieSizeValue, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(lottie1Symbol, widthSymbol, lottieSizeValue, numberTypeSymbol);
    }

    /**
     * Space1 only has its Height set, to spaceHeightValue, 50.
     */
    static Object configureSpaceRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(space1Symbol, heightSymbol, spaceHeightValue, numberTypeSymbol);
    }

    /**
     * Queued variant of the Space1 setup, run by $define after creation.
     */
    static Object configureSpace() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(space1Symbol, heightSymbol, spaceHeightValue, numberTypeSymbol);
    }

    /**
     * Label1 is set bold, size 15, with the connection message, plus TextAlignment and Width from
     * the shared constants; this and configureLabel must stay identical so the REPL and the built
     * screen look the same.
     */
    static Object configureLabelRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Check Your Internet Connection", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, labelWidthValue, numberTypeSymbol);
    }

    /**
     * Queued variant of the Label1 setup, run by $define after all components exist.
     */
    static Object configureLabel() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "Check Your Internet Connection", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, labelWidthValue, numberTypeSymbol);
    }

    /**
     * Handler for Network1's OnConnect: makes this the current form, then opens the screen named
     * Screen1, with openScreenForm as the one-entry argument type list.
     */
    public Object network1OnConnect() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenForm, "open another screen");
    }

    /**
     * Returns the Java class's simple name, for example Label for Label1; dispatchGenericEvent
     * uses it to build the any$ handler name.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Builds a trace string for androidLogForm, then binds name in formEnvironment; a later put
     * under the same name replaces the earlier value.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
        this.formEnvironment.put(name, value);
    }

    /**
     * Returns objectOnError when the environment has not been created yet or the name is unbound,
     * so callers test for a sentinel instead of catching an unbound-variable error.
     */
    public Object lookupInFormEnvironment(Symbol var, Object objectOnError) {
        Environment environment = this.formEnvironment;
        return environment != null && environment.isBound(var) ? environment.get(var) : objectOnError;
    }

    /**
     * Uses Boolean.FALSE as the not-found value, which is exactly what dispatchGenericEvent tests
     * for.
     */
    public Object lookupInFormEnvironment(Symbol var) {
        return lookupInFormEnvironment(var, Boolean.FALSE);
    }

    /**
     * Reads formEnvironment with no null check, so it requires run(CallContext) to have created
     * the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol theVar) {
        return this.formEnvironment.isBound(theVar);
    }

    /**
     * Same as addToFormEnvironment but for globals; $define calls it with each evaluated getter
     * result.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
        this.globalVarEnvironment.put(name, value);
    }

    /**
     * Conses (component . event) onto the front, so the list is newest first; $define registers
     * every entry, so order does not matter there.
     */
    public void addToEvents(Object componentName, Object eventName) {
        LList lList = this.eventsToRegister;
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), lList);
    }

    /**
     * Prepends a (container class name thunk) list; $define reverses the queue, so components are
     * created in queue order: Lottie1, Space1, Label1, Network1.
     */
    public void addToComponents(Object container, Object componentClass, Object componentName, Object initThunk) {
        LList lList = this.componentsToCreate;
        this.componentsToCreate = lists.cons(LList.list4(container, componentClass, componentName, initThunk), lList);
    }

    /**
     * Prepends a (var getter) list; $define reverses it and calls each getter in queue order.
     */
    public void addToGlobalVars(Object var, Object getter) {
        LList lList = this.globalVarsToCreate;
        this.globalVarsToCreate = lists.cons(LList.list2(var, getter), lList);
    }

    /**
     * Prepends a thunk or promise; $define reverses the list and forces each entry once components
     * are built.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        LList before = this.formDoAfterCreation;
        this.formDoAfterCreation = lists.cons(thunk, before);
    }

    /**
     * Passes the message's string form to RetValManager; a null message stays null instead of
     * failing on toString.
     */
    public void sendError(Object messagecode) {
        RetValManager.sendError(messagecode == null ? null : messagecode.toString());
    }

    /**
     * Calls the exception's getMessage through Kawa's named-part lookup, then shows an alert with
     * that message, titled by the YailRuntimeError error type or Runtime Error, with an End
     * Application button.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins symbols into one: each argument is turned into a string and consed onto an
     * accumulator, which is put back in argument order before string-append; symbols Net and
     * $BackPressed give the symbol Net$BackPressed. A non-symbol argument raises WrongType naming
     * symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] formals) throws Throwable {
        Object secondHalf = LList.makeList(formals, 0);
        Procedure procedure = Scheme.apply;
        ModuleMethod moduleMethod = strings.string$Mnappend;
        Object obj = LList.Empty;
        while (true) {
            Object secondHalf2 = secondHalf;
            // The empty list ends the loop; any other non-pair tail here is an improper list and
            // raises WrongType.
            if (secondHalf2 != LList.Empty) {
                try {
                    Pair pair = (Pair) secondHalf2;
                    secondHalf2 = pair;
                    Object cdr = pair.getCdr();
                    Object car = pair.getCar();
                    try {
                        obj = Pair.make(misc.symbol$To$String((Symbol) car), obj);
                        secondHalf = cdr;
                    } catch (ClassCastException e) {
                        RuntimeException runtimeException = new WrongType(e, "symbol->string", 1, car);
                        throw runtimeException;
                    }
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "arg0", -2, secondHalf2);
                }
            } else {
                // The accumulator was built newest first, so reverseInPlace restores argument
                // order before the strings are joined.
                Object apply2 = procedure.apply2(moduleMethod, LList.reverseInPlace(obj));
                CharSequence sequence;
                try {
                    sequence = (CharSequence) apply2;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "string->symbol", 1, apply2);
                }
                return misc.string$To$Symbol(sequence);
            }
        }
    }

    /**
     * Runs the handler for componentName$eventName only when the name is bound in formEnvironment
     * to this very component, so an object not registered under that name is ignored. Returns true
     * only when the handler finishes normally; StopBlocksExecution, permission failures and other
     * errors all leave the result false.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol symbol = misc.string$To$Symbol(componentName);
        boolean handled = false;
        if (isBoundInFormEnvironment(symbol)) {
            // Identity check: the object bound to the name must be the same object that raised the
            // event.
            if (lookupInFormEnvironment(symbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event's argument array becomes a Scheme list, one element per array
                    // entry, applied to the handler.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (StopBlocksExecution e) {
                } catch (PermissionException e2) {
                    e2.printStackTrace();
                    // A PermissionNeeded raised by the form itself goes to the error alert; any
                    // other permission failure is passed to PermissionDenied along with the needed
                    // permission.
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e2);
                    } else {
                        PermissionDenied(component, eventName, e2.getPermissionNeeded());
                    }
                } catch (Throwable th2) {
                    // Any other error is logged, printed, then shown to the user through
                    // processException.
                    androidLogForm(th2.getMessage());
                    th2.printStackTrace();
                    processException(th2);
                }
            }
        } else {
            // With no binding for this component name, the delegation is removed so
            // EventDispatcher stops routing this event here.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    /**
     * Looks up a handler named any$, the component's simple class name, $, then the event name; a
     * Network component firing OnConnect gives any$Network$OnConnect. When that name is unbound
     * the lookup yields Boolean.FALSE and nothing runs.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(component), "$", eventName})));
        if (handler != Boolean.FALSE) {
            try {
                // Handler arguments are the component, then notAlreadyHandled as a Boolean, then
                // the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution e) {
            } catch (PermissionException e2) {
                e2.printStackTrace();
                if (IsEqual.apply(eventName, "PermissionNeeded") && this == component) {
                    processException(e2);
                } else {
                    PermissionDenied(component, eventName, e2.getPermissionNeeded());
                }
            } catch (Throwable th2) {
                androidLogForm(th2.getMessage());
                th2.printStackTrace();
                processException(th2);
            }
        }
    }

    /**
     * Converts both names to strings, lets EventDispatcher form the full event name, and looks it
     * up; that name must match the symbols bound in run(CallContext), such as Net$BackPressed, and
     * an unbound name gives Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen: runs run() to fill the queues, binds the form under Net, registers queued
     * events, then creates every component, evaluates global getters, forces the after-creation
     * promises, runs each component's property thunk, and finally calls callInitialize on each
     * component. The order matters, since components need the form bound as container and
     * properties are applied only once every component exists.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before any Scheme code runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            formInstance = this;
            // Must come before component creation, since each spec names Net as its container and
            // finds it through this binding.
            addToFormEnvironment(formNameLiteral, this);
            Object temp_eventsToRegister = this.eventsToRegister;
            while (temp_eventsToRegister != LList.Empty) {
                Pair eventPair;
                try {
                    eventPair = (Pair) temp_eventsToRegister;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "arg0", -2, temp_eventsToRegister);
                }
                Object event = eventPair.getCar();
                Object componentNameObject = lists.car.apply1(event);
                String componentName = componentNameObject == null ? null : componentNameObject.toString();
                Object eventNameObject = lists.cdr.apply1(event);
                // Each queued (component . event) pair is registered so EventDispatcher forwards
                // that event to this form.
                EventDispatcher.registerEventForDelegation(this, componentName, eventNameObject == null ? null : eventNameObject.toString());
                temp_eventsToRegister = eventPair.getCdr();
            }
            try {
                // Reversed once and reused by all three component passes, so creation, property
                // setup and initialization all follow queue order.
                Object temp_componentsToCreate = lists.reverse(this.componentsToCreate);
                // Queues the null-value global so the loop below binds *the-null-value* to null in
                // globalVarEnvironment.
                addToGlobalVars(nullValueSymbol, nullValueProc);
                Object old_temp_componentsToCreate = temp_componentsToCreate;
                while (old_temp_componentsToCreate != LList.Empty) {
                    Pair componentSpec;
                    try {
                        componentSpec = (Pair) old_temp_componentsToCreate;
                    } catch (ClassCastException e5) {
                        throw new WrongType(e5, "arg0", -2, old_temp_componentsToCreate);
                    }
                    Object componentSpec2 = componentSpec.getCar();
                    // Spec layout is (container class name thunk): car is the container, cadr the
                    // class, caddr the name, cadddr the thunk.
                    Object componentName2 = lists.caddr.apply1(componentSpec2);
                    lists.cadddr.apply1(componentSpec2);
                    Object componentClass = lists.cadr.apply1(componentSpec2);
                    Object containerName = lists.car.apply1(componentSpec2);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e4) {
                        throw new WrongType(e4, "lookup-in-form-environment", 0, containerName);
                    }
                    // Instantiates the class with the container object as its constructor
                    // argument, for example a Label inside this form.
                    Object componentObject = Invoke.make.apply2(componentClass, lookupInFormEnvironment(containerSymbol));
                    // Stores the new component in the Java field of the same name, such as Label1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName2, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName2;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "add-to-form-environment", 0, componentName2);
                    }
                    // Binding the component by name is what lets the identity check in
                    // dispatchEvent succeed later.
                    addToFormEnvironment(componentSymbol, componentObject);
                    old_temp_componentsToCreate = componentSpec.getCdr();
                }
                Object globalVarsToCreate = lists.reverse(this.globalVarsToCreate);
                while (globalVarsToCreate != LList.Empty) {
                    Pair globalVarsToCreate2;
                    try {
                        globalVarsToCreate2 = (Pair) globalVarsToCreate;
                    } catch (ClassCastException e7) {
                        throw new WrongType(e7, "arg0", -2, globalVarsToCreate);
                    }
                    Object globalVarsToCreate3 = globalVarsToCreate2.getCar();
                    Object var = lists.car.apply1(globalVarsToCreate3);
                    Object val = lists.cadr.apply1(globalVarsToCreate3);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e6) {
                        throw new WrongType(e6, "add-to-global-var-environment", 0, var);
                    }
                    // Calls the getter with no arguments and stores its result, not the getter
                    // itself.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val));
                    globalVarsToCreate = globalVarsToCreate2.getCdr();
                }
                Object temp_formDoAfterCreation = lists.reverse(this.formDoAfterCreation);
                while (temp_formDoAfterCreation != LList.Empty) {
                    Pair dacPair;
                    try {
                        dacPair = (Pair) temp_formDoAfterCreation;
                    } catch (ClassCastException e8) {
                        throw new WrongType(e8, "arg0", -2, temp_formDoAfterCreation);
                    }
                    // Forcing the promise runs configureForm, so form properties are applied only
                    // after all components exist.
                    misc.force(dacPair.getCar());
                    temp_formDoAfterCreation = dacPair.getCdr();
                }
                Object old_temp_componentsToCreate2 = temp_componentsToCreate;
                while (old_temp_componentsToCreate2 != LList.Empty) {
                    Pair initPair;
                    try {
                        initPair = (Pair) old_temp_componentsToCreate2;
                    } catch (ClassCastException e9) {
                        throw new WrongType(e9, "arg0", -2, old_temp_componentsToCreate2);
                    }
                    Object initPair2 = initPair.getCar();
                    lists.caddr.apply1(initPair2);
                    Object componentInitProcedure = lists.cadddr.apply1(initPair2);
                    // Components queued with Boolean.FALSE, such as Network1, have no properties
                    // to set.
                    if (componentInitProcedure != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(componentInitProcedure);
                    }
                    old_temp_componentsToCreate2 = initPair.getCdr();
                }
                Object old_temp_componentsToCreate3 = temp_componentsToCreate;
                while (old_temp_componentsToCreate3 != LList.Empty) {
                    Pair componentSpec3;
                    try {
                        componentSpec3 = (Pair) old_temp_componentsToCreate3;
                    } catch (ClassCastException e10) {
                        throw new WrongType(e10, "arg0", -2, old_temp_componentsToCreate3);
                    }
                    Object componentSpec4 = componentSpec3.getCar();
                    Object componentName3 = lists.caddr.apply1(componentSpec4);
                    lists.cadddr.apply1(componentSpec4);
                    // Reads each component back from its field and runs callInitialize on it, only
                    // after every component has its properties.
                    callInitialize(SlotGet.field.apply2(this, componentName3));
                    old_temp_componentsToCreate3 = componentSpec3.getCdr();
                }
            } catch (YailRuntimeError e11) {
                processException(e11);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Each selector number must equal the matching case in NetFrame; the last argument packs the
     * arity as the minimum plus the maximum shifted left 12 bits, so 4097 means exactly 1, 8193
     * one to two, 8194 exactly 2, 16388 exactly 4, and 0 none.
     */
    public Net() {
        ModuleInfo.register(this);
        // The frame keeps a back-reference to this form so NetFrame's apply methods can reach
        // instance handlers.
        NetFrame netFrame = new NetFrame();
        netFrame.mainForm = this;
        this.getSimpleNameProc = new ModuleMethod(netFrame, 1, getSimpleNameSymbol, 4097);
        this.androidLogFormProc = new ModuleMethod(netFrame, 2, androidLogFormSymbol, 4097);
        this.addToFormEnvironmentProc = new ModuleMethod(netFrame, 3, addToFormEnvironmentSymbol, 8194);
        this.lookupInFormEnvironmentProc = new ModuleMethod(netFrame, 4, lookupInFormEnvironmentSymbol, 8193);
        this.isBoundInFormEnvironmentProc = new ModuleMethod(netFrame, 6, isBoundInFormEnvironmentSymbol, 4097);
        this.addToGlobalVarEnvironmentProc = new ModuleMethod(netFrame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        this.addToEventsProc = new ModuleMethod(netFrame, 8, addToEventsSymbol, 8194);
        this.addToComponentsProc = new ModuleMethod(netFrame, 9, addToComponentsSymbol, 16388);
        this.addToGlobalVarsProc = new ModuleMethod(netFrame, 10, addToGlobalVarsSymbol, 8194);
        this.addToFormDoAfterCreationProc = new ModuleMethod(netFrame, 11, addToFormDoAfterCreationSymbol, 4097);
        this.sendErrorProc = new ModuleMethod(netFrame, 12, sendErrorSymbol, 4097);
        this.processExceptionProc = new ModuleMethod(netFrame, 13, "process-exception", 4097);
        this.dispatchEventProc = new ModuleMethod(netFrame, 14, dispatchEventSymbol, 16388);
        this.dispatchGenericEventProc = new ModuleMethod(netFrame, 15, dispatchGenericEventSymbol, 16388);
        this.lookupHandlerProc = new ModuleMethod(netFrame, 16, lookupHandlerSymbol, 8194);
        // The static procedures are replaced each time a Net is constructed.
        nullValueProc = new ModuleMethod(netFrame, 17, null, 0);
        nullValueProc.setProperty("source-location", "/tmp/runtime7126925312668963209.scm:620");
        this.defineProc = new ModuleMethod(netFrame, 18, "$define", 0);
        formConfigProc = new ModuleMethod(netFrame, 19, null, 0);
        this.netBackPressedProc = new ModuleMethod(netFrame, 20, netBackPressedSymbol, 0);
        lottieConfigReplProc = new ModuleMethod(netFrame, 21, null, 0);
        lottieConfigProc = new ModuleMethod(netFrame, 22, null, 0);
        spaceConfigReplProc = new ModuleMethod(netFrame, 23, null, 0);
        spaceConfigProc = new ModuleMethod(netFrame, 24, null, 0);
        labelConfigReplProc = new ModuleMethod(netFrame, 25, null, 0);
        labelConfigProc = new ModuleMethod(netFrame, 26, null, 0);
        this.network1OnConnectProc = new ModuleMethod(netFrame, 27, network1OnConnectSymbol, 0);
    }

    /**
     * Runnable entry point: runs run(CallContext) with output sent to VoidConsumer, so REPL-mode
     * results are dropped, then passes any throwable and the saved consumer to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(context);
            error = null;
        } catch (Throwable th) {
            error = th;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
