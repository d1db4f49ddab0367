// Stand-in for the Kotlin compiler's SAM-with-receiver resolver type, which kotlin-reflect (the served
// part of the compiler's descriptors) does not hold: SamWithReceiverResolverImpl implements it and
// overrides none of its members.
package app.sam;

public interface SamWithReceiverResolver {
}
