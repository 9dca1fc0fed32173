// Stand-in for Fabric Loader's launcher and Mixin service: weaves mixins with the real Mixin library.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", Knot.class.getName());
        MixinBootstrap.init();
        InputStream mod = Knot.class.getResourceAsStream("/fabric.mod.json");
        for (JsonElement config : JsonParser.parseReader(new InputStreamReader(mod)).getAsJsonObject().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        Knot service = (Knot) MixinService.getService();
        transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        // Hooks class loading through a Java agent, unlike Fabric Loader's Knot, which transforms
        // classes inside its own class loader.
        ByteBuddyAgent.install().addTransformer(service);
        Minecraft.main(args);
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        String dotted = name.replace('/', '.');
        // Only net/minecraft/ classes reach Mixin, whereas Knot passes every class its loader
        // defines; null leaves a class unchanged.
        return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(dotted, dotted, bytes) : null;
    }

    @Override public String getName() { return "Knot"; }

    @Override public boolean isValid() { return true; }

    /**
     * Null here, where Fabric's Mixin service returns itself as the class provider.
     */
    @Override public IClassProvider getClassProvider() { return null; }

    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }

    @Override public ITransformerProvider getTransformerProvider() { return null; }

    @Override public IClassTracker getClassTracker() { return null; }

    @Override public IMixinAuditTrail getAuditTrail() { return null; }

    @Override public Collection<String> getPlatformAgents() { return List.of(); }

    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    @Override public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }

    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        // runTransformers is ignored: the class file is always read untransformed, while Knot can
        // return it after its transformers.
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    /** Mixin resolves each key once and keeps it. */
    @Override public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }

    @Override public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

    @Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
