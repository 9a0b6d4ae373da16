package network

/** A module of the Talk client's injector (app.di.TalkComponent); the graph's factories take it as their owner. */
class NetworkModule
