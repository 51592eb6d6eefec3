/*
 * Validates the dependency graph of service agents and answers queries used to order their
 * initialization. The constructor indexes agents by name and builds a reverse map from each
 * dependency to the agents declaring it. The check methods then reject self, circular or unknown
 * dependencies, and require that on-error agents have none. The starting set is the
 * dependency-free agents outside the on-error list, and the dependents of any agent can be looked
 * up by name.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NoConnectionError {
    /**
     * Keyed by each agent's name; a later agent with the same name replaces the earlier one.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    /**
     * Reverse edges: each dependency's name maps to the agents that declare it.
     */
    private final Map<String, List<Agent>> dependentsByName = new HashMap<>();
    private final List<Agent> agentsToInitOnError = new ArrayList<>();
    /**
     * Current branch of the cycle search; it is cleared after each top-level check.
     */
    private List<Agent> dependencyPath = new ArrayList<>();

    /**
     * agentsToInitOnError must also be non-null. It is copied, so later changes to the caller's
     * list are not seen.
     */
    NoConnectionError(List<Agent> agentsToInit, List<Agent> agentsToInitOnError) {
        Log.AuthFailureError("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (agentsToInit == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }
        Log.AuthFailureError("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(agentsToInit.size()));
        for (Agent agent : agentsToInit) {
            agentsByName.put(agent.AuthFailureError(), agent);
        }
        this.agentsToInitOnError.addAll(agentsToInitOnError);
        if (agentsToInitOnError.isEmpty()) {
            Log.NetworkError("nf_AgentInitializer", "No agents to initialize on error...");
        }
        buildDependencyGraph(agentsToInit);
    }

    /**
     * The name map is filled first, so dependencies may be declared in any list order. Example: if
     * A depends on B, dependentsByName gets B -> [A]. A name missing from the map throws at once.
     */
    private void buildDependencyGraph(List<Agent> agentsToInit) {
        for (Agent agent : agentsToInit) {
            for (String name : agent.JSONException()) {
                Agent dependentAgent = agentsByName.get(name);
                if (dependentAgent != null) {
                    dependentsByName.computeIfAbsent(dependentAgent.AuthFailureError(),
                            k -> new ArrayList<>()).add(agent);
                    Log.AuthFailureError("nf_AgentInitializer", "Service %s added as alert dependency to service %s", agent.AuthFailureError(), dependentAgent.AuthFailureError());
                } else {
                    throw new IllegalArgumentException(new StringBuilder("Service agent ").append(name).append(" is not found!").toString());
                }
            }
        }
    }

    /**
     * Must be called separately from the constructor; any on-error agent with a declared
     * dependency is rejected.
     */
    final void AuthFailureError() {
        for (Agent agent : agentsToInitOnError) {
            if (!agent.JSONException().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    /**
     * For each agent with dependencies, walks the graph from every direct dependency. A
     * self-dependency or an unknown name throws before the walk starts.
     */
    final void ParseError() {
        for (Agent agent : agentsByName.values()) {
            String name = agent.AuthFailureError();
            if (agent.JSONException().isEmpty()) {
                Log.AuthFailureError("nf_AgentInitializer", "No dependency violations for agent %s", name);
            } else {
                for (String dependentName : agent.JSONException()) {
                    if (name.equalsIgnoreCase(dependentName)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    } else if (agentsByName.get(dependentName) != null) {
                        checkCircularDependency(name, agentsByName.get(dependentName));
                        // Reset so the next walk starts with an empty path.
                        dependencyPath.clear();
                    } else {
                        throw new IllegalArgumentException(new StringBuilder("Check dependency list for service agent ").append(agent.AuthFailureError()).append(". It declares dependency on ").append(dependentName).append(" and that service agent is not in service provider map!").toString());
                    }
                }
            }
        }
    }

    /**
     * Depth-first walk. Reaching the starting agent's name anywhere in the walk is reported as
     * direct, and revisiting an agent already on the path is reported as circular. Example: with
     * A->B, B->C and C->B, the path grows to [B, C], then B is found on it and the B/C error is
     * thrown.
     */
    private void checkCircularDependency(String initialAgentName, Agent cicularDependency) {
        // The path holds the agents on the current branch of the walk from this start.
        dependencyPath.add(cicularDependency);
        for (String dependentName : cicularDependency.JSONException()) {
            Agent dependentOn = null;
            if (!initialAgentName.equalsIgnoreCase(dependentName)) {
                dependentOn = agentsByName.get(dependentName);
                if (dependentOn != null) {
                    if (dependencyPath.contains(dependentOn)) {
                        throw new IllegalArgumentException(new StringBuilder("You have circular dependency between ").append(dependentOn.AuthFailureError()).append(" and ").append(cicularDependency.AuthFailureError()).toString());
                    }
                    checkCircularDependency(initialAgentName, dependentOn);
                } else {
                    throw new IllegalArgumentException(new StringBuilder("Check dependency list for service agent ").append(cicularDependency.AuthFailureError()).append(". It declares dependency on ").append(dependentName).append(" and that service agent is not in service provider map!").toString());
                }
            } else {
                throw new IllegalArgumentException(new StringBuilder("Agents ").append(initialAgentName).append(" and ").append(cicularDependency.AuthFailureError()).append(" has direct circular dependency! Fix it!").toString());
            }
        }
        // Pops this agent so sibling branches may visit it without a false cycle report.
        dependencyPath.remove(dependencyPath.size() - 1);
    }

    /**
     * Builds a new list on each call, in HashMap iteration order. An empty result means no agent
     * could start, so it throws instead.
     */
    public final List<Agent> JSONException() {
        List<Agent> initialAgents = new ArrayList<>();
        for (Agent agent : agentsByName.values()) {
            if (!agentsToInitOnError.contains(agent) && agent.JSONException().isEmpty()) {
                initialAgents.add(agent);
            }
        }
        if (!initialAgents.isEmpty()) {
            return initialAgents;
        }
        throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the graph. A null or
     * unknown name gives an empty list.
     */
    final List<Agent> NetworkError(String agentName) {
        if (agentName == null) {
            return Collections.emptyList();
        }
        List<Agent> list = dependentsByName.get(agentName);
        return list == null ? Collections.emptyList() : list;
    }

    final List<Agent> NoConnectionError() {
        return agentsToInitOnError;
    }

    /**
     * True when every indexed agent reports true from valueOf(), and also when there are no
     * agents. On-error agents that are not in agentsToInit are not checked.
     */
    final boolean NetworkError() {
        for (Agent agent : agentsByName.values()) {
            if (!agent.valueOf()) {
                return false;
            }
        }
        return true;
    }
}
